package com.easy.japanese.utils;

import com.easy.japanese.R;

public class AppsConstants {
    /**
     * Lesson images, one per lesson row in the order getLessonByLanguage reads them.
     */
    public static final int[] imageArr = {
            R.drawable.lesson_1, R.drawable.lesson_2, R.drawable.lesson_3
    };
}
