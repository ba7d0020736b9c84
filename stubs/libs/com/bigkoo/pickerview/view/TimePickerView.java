// Stand-in for Android-PickerView written for this app: a date and time picker on DatePicker and TimePicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Context context = pickerOptions.context;
        boolean[] type = pickerOptions.type;
        Calendar now = Calendar.getInstance();
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Any of the year, month or day flags shows the whole DatePicker, and the seconds flag is
        // never read; the real picker gives each of the six flags its own wheel.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        initDialog(scroll, (d, which) -> pickerOptions.timeSelectListener.onTimeSelect(new GregorianCalendar(datePicker.getYear(),
                datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute()).getTime(), null));
    }
}
