/*
 * Lists lessons as cards with a title and a thumbnail loaded through Glide; tapping either one
 * opens ActivityLessonDetails. The click listener is an inner class tied to the adapter and keeps
 * only a position. On a tap it reads that lesson from lessonList and packs its fields into a
 * Bundle under fixed keys. The Bundle goes to the details screen as intent extras.
 */
package com.easy.japanese.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easy.japanese.ActivityLessonDetails;
import com.easy.japanese.R;
import com.easy.japanese.model.Lesson;

import java.util.List;

public class AdapterListLessons extends RecyclerView.Adapter<AdapterListLessons.ViewHolder> {
    Activity activity;
    List<Lesson> lessonList;
    /**
     * Holds only the most recently bound lesson; the click path reads lessonList again instead of
     * using it.
     */
    Lesson lesson;

    public AdapterListLessons(Activity activity, List<Lesson> lessons) {
        this.activity = activity;
        this.lessonList = lessons;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imvLesson;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.title);
            this.imvLesson = itemView.findViewById(R.id.thumbnail);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        lesson = lessonList.get(position);
        holder.txtTitle.setText(lesson.getStrTitle());
        // Glide loads the image by its resource id into the thumbnail, with the request tied to
        // the activity.
        Glide.with(activity).load(lesson.getImageId()).into(holder.imvLesson);
        // The image and the title both open the same lesson; the position is captured when the row
        // is bound.
        holder.imvLesson.setOnClickListener(new ItemViewClickListener(position));
        holder.txtTitle.setOnClickListener(new ItemViewClickListener(position));
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    private class ItemViewClickListener implements View.OnClickListener {
        int position;

        public ItemViewClickListener(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // These keys are what the receiving screen must read. A renamed key here makes a
            // Bundle lookup there return nothing.
            bundle.putString("introduction", lessonList.get(position).getStrIntroduction());
            bundle.putString("conversation", lessonList.get(position).getStrConversation());
            bundle.putString("grammar", lessonList.get(position).getStrGrammar());
            // The image id is the only value stored as an int, so it must be read with getInt.
            bundle.putInt("imageresources", lessonList.get(position).getImageId());
            // The lesson number is stored as text, for example 3 becomes "3", so it must be read
            // back with getString.
            bundle.putString("lessonid", String.valueOf(lessonList.get(position).getiLesson()));
            bundle.putString("title", lessonList.get(position).getStrTitle());
            bundle.putString("audiourl", lessonList.get(position).getStrAudio());

            Intent intent = new Intent(activity, ActivityLessonDetails.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
