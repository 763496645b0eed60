/*
 * Backs a list of vocabulary rows that expand to show romaji and meaning and can play each word's
 * audio. getView reuses rows through the ViewHolder kept in the view tag. It also wires a toggle
 * for the extra lines and a speaker button that goes through playOrShowGuide. The adapter keeps at
 * most one MediaPlayer reference, replaced on each new clip.
 */
package com.easy.japanese.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.easy.japanese.R;
import com.easy.japanese.model.Vocabulary;

import java.util.List;

public class AdapterListVocabulary extends BaseAdapter {
    Activity activity;
    List<Vocabulary> vocabularyList;
    /**
     * Static, so it is shared by all instances and reassigned by each new adapter's constructor.
     */
    private static LayoutInflater inflater;
    /**
     * Points to the newest player only; playAudio releases it before creating the next.
     */
    private MediaPlayer mediaPlayer;


    public AdapterListVocabulary(Activity activity, List<Vocabulary> vocabularyList) {
        this.activity = activity;
        this.vocabularyList = vocabularyList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return vocabularyList.size();
    }

    @Override
    public Object getItem(int position) {
        return vocabularyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        TextView txtVocabulary;
        TextView txtMean;
        TextView txtRomaji;
        TextView txtNumber;
        ImageView imvCollaps;
        ImageView imvAudio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: it is inflated, its views are looked up once and the
        // holder is stored as the tag. A reused row reads the holder back without any lookups.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_vocabulary, parent, false);
            holder = new ViewHolder();
            holder.txtNumber = convertView.findViewById(R.id.txtNumber);
            holder.txtVocabulary = convertView.findViewById(R.id.txtvocabulary);
            holder.txtRomaji = convertView.findViewById(R.id.txtroumaji);
            holder.txtMean = convertView.findViewById(R.id.txtmean);
            holder.imvCollaps = convertView.findViewById(R.id.imvCollaps);
            holder.imvAudio = convertView.findViewById(R.id.imvSpeaker);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Vocabulary vocabulary = vocabularyList.get(position);
        // The visible number is 1-based, so position 0 shows "1".
        holder.txtNumber.setText("" + (position + 1));
        holder.txtVocabulary.setText(vocabulary.getVocabulary());
        holder.txtRomaji.setText(vocabulary.getRoumaji());
        holder.txtMean.setText(vocabulary.getMean());
        // A recycled row may come from an expanded word, so every bound row starts collapsed.
        holder.txtRomaji.setVisibility(View.GONE);
        holder.txtMean.setVisibility(View.GONE);
        holder.imvCollaps.setBackgroundResource(R.drawable.ic_arrow_down);
        // The toggle checks only the romaji visibility; the meaning line and the arrow icon follow
        // it.
        holder.imvCollaps.setOnClickListener(view -> {
            if (holder.txtRomaji.getVisibility() == View.GONE) {
                //Set visibility on
                holder.txtRomaji.setVisibility(View.VISIBLE);
                holder.txtMean.setVisibility(View.VISIBLE);
                holder.imvCollaps.setBackgroundResource(R.drawable.ic_arrow_up);
            } else {
                //Set visibility off
                holder.txtRomaji.setVisibility(View.GONE);
                holder.txtMean.setVisibility(View.GONE);
                holder.imvCollaps.setBackgroundResource(R.drawable.ic_arrow_down);
            }
        });


        // The URL comes from this row's word, captured when the row is bound.
        holder.imvAudio.setOnClickListener(view -> playOrShowGuide(view, vocabulary.getAudio()));
        return convertView;
    }

    /**
     * Audio is streamed from a URL, so it needs a connection. Without one, a guidance dialog
     * appears instead. FragmentConversation plays the lesson audio through this too.
     */
    public void playOrShowGuide(View view, String url) {
        if (isOnline()) {
            // post runs playAudio on the UI thread after the current click handling returns.
            view.post(() -> playAudio(url));

        } else {
            ShowMessageConfirm();
        }
    }

    /**
     * Any earlier player is released first, so only one clip plays and its resources are freed.
     * The stream is prepared off the UI thread and starts once ready; the player is released when
     * the clip ends or fails. A bad source is only logged, so nothing plays.
     */
    private void playAudio(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            // prepareAsync returns at once; playback begins in the prepared listener set above.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The dialog only informs; its OK button just closes it.
     */
    public void ShowMessageConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.guidevocabulary);
        builder.setPositiveButton(
                R.string.ok,
                (dialog, id) -> { });
        builder.show();
    }
}
