// Stand-in for the calendar library's CalendarView: one month as rows of day cells. The first
// tapped day is the start (onSTimeSelect), the second the end (onETimeSelect with the earlier
// day first); the next tap starts over.
package dfcalendar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout {
    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date1, Date date2);
    }

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    private CalendatEtimSelListener eListener;
    private CalendarSTimeSelListener sListener;
    private Date start;
    private final List<View> marked = new ArrayList<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        eListener = listener;
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        sListener = listener;
    }

    /** Shows the month of the given "yyyy-MM-dd" date, weeks starting on Sunday. */
    public void renderCalendar(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        removeAllViews();
        start = null;
        marked.clear();
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(new SimpleDateFormat("yyyy-MM").format(cal.getTime()));
        addView(title);
        int lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cells = (lead + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i >= lead && i - lead < cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                cal.set(Calendar.DAY_OF_MONTH, i - lead + 1);
                final Date day = cal.getTime();
                cell.setText(String.valueOf(i - lead + 1));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(v, day);
                    }
                });
            }
        }
    }

    private void onDayClick(View cell, Date day) {
        if (start == null) {
            for (View v : marked) {
                v.setBackgroundColor(Color.TRANSPARENT);
            }
            marked.clear();
        }
        cell.setBackgroundColor(Color.LTGRAY);
        marked.add(cell);
        if (start == null) {
            start = day;
            if (sListener != null) {
                sListener.onSTimeSelect(day);
            }
        } else {
            Date first = day.before(start) ? day : start;
            Date last = day.before(start) ? start : day;
            start = null;
            if (eListener != null) {
                eListener.onETimeSelect(first, last);
            }
        }
    }
}
