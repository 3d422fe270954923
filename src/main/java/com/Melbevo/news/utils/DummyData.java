package com.Melbevo.news.utils;

import android.content.Context;

import com.Melbevo.news.models.responses.DialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed lists the app ships with instead of loading them.
 */
public class DummyData {

    /**
     * The secondary-school (Thanaweya) divisions; the id is sent as the registration's
     * DepartmentID. Names follow the app language.
     */
    public static List<DialogItem> getDivisions(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        List<DialogItem> divisions = new ArrayList<>();
        divisions.add(new DialogItem(1, isEnglish ? "Science - Science" : "علمي علوم"));
        divisions.add(new DialogItem(2, isEnglish ? "Science - Mathematics" : "علمي رياضة"));
        divisions.add(new DialogItem(3, isEnglish ? "Literary" : "أدبي"));
        return divisions;
    }
}
