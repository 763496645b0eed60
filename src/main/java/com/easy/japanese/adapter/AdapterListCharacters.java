/*
 * Shows character images in a RecyclerView, each from a drawable resource id, and opens a tapped
 * image enlarged in a dialog. Each bind attaches a new click listener carrying the resource id and
 * the host activity. The listener builds a dialog with no title and a transparent background that
 * holds a single ImageView.
 */
package com.easy.japanese.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.japanese.R;

import java.util.List;
import java.util.Objects;

public class AdapterListCharacters extends RecyclerView.Adapter<AdapterListCharacters.ViewHolder> {
    private final Activity mActivity;

    /**
     * Each entry is a drawable resource id, used both for the card image and for the enlarged
     * view.
     */
    private final List<Integer> mLstCharacter;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imvCharacter;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imvCharacter = itemView.findViewById(R.id.character);
        }

    }

    public AdapterListCharacters(Activity activity, List<Integer> lstCharacter ) {
        this.mActivity = activity;
        this.mLstCharacter=lstCharacter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.character_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imvCharacter.setImageResource(mLstCharacter.get(position));
        // The listener is rebuilt on every bind, so a recycled holder opens the image of its
        // current position rather than an earlier one.
        holder.imvCharacter.setOnClickListener(new ItemViewClickListener(mLstCharacter.get(position), mActivity
        ));

    }

    @Override
    public int getItemCount() {
        return mLstCharacter.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they identify an item only while the list stays unchanged.
        return position;
    }

    /**
     * Static, so it holds only the resource id and the activity, with no reference to the adapter.
     */
    public static class ItemViewClickListener implements View.OnClickListener {
        private final int intRes;
        private final Activity activity;

        public ItemViewClickListener(int intRes,
                                     Activity activity) {
            this.intRes = intRes;
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            showImage(intRes);
        }

        public void showImage(int imageRes) {
            final Dialog imageDialog = new Dialog(activity);
            imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent background leaves only the image visible; requireNonNull throws at
            // once if the dialog has no window.
            Objects.requireNonNull(imageDialog.getWindow()).setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            imageDialog.setOnDismissListener(dialogInterface -> {

            });

            ImageView image = new ImageView(activity);
            image.setImageResource(imageRes);
            // The image is laid out to fill the dialog's width and height.
            imageDialog.addContentView(image, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            imageDialog.show();
        }
    }
}
