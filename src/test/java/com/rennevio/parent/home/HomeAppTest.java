package com.rennevio.parent.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennevio.parent.AppTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What the home-area tests share: the seed's lessons and reading the screen.
 */
abstract class HomeAppTest extends AppTest {

    /** The days, from today, of the lessons of the seed parent's children (stubs/server/seed.json). */
    static final int[] LESSON_DAYS = {-14, -7, -3, 0, 2, 7, 14};

    /** The day offset days from today, in the given format. */
    static String day(int offset, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
    }

    boolean shown(String id) {
        return app.find(id) != null;
    }


    /** Waits (at most 5 s) for the view to show. */
    void awaitShown(String id) {
        if (!app.until(() -> shown(id), 5000)) {
            throw new AssertionError(id + " does not show\n" + app.screen());
        }
    }

    /** The text of the view with this id in each row of the list. */
    List<String> column(String list, int id) {
        RecyclerView rows = (RecyclerView) app.find(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView cell = rows.getChildAt(i).findViewById(id);
            if (cell != null) {
                texts.add(cell.getText().toString());
            }
        }
        return texts;
    }
}
