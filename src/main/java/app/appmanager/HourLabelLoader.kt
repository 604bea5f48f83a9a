package app.appmanager

import java.util.Calendar
import java.util.Locale

/** The hour of the day on the 24-hour clock, as two digits ("07", "23"). */
fun HourLabelLoader(cal: Calendar): CharSequence =
    String.format(Locale.ROOT, "%02d", cal.get(Calendar.HOUR_OF_DAY))
