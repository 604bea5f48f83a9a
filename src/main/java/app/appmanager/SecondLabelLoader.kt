package app.appmanager

import java.util.Calendar
import java.util.Locale

/** The second of the minute as two digits ("00", "42"). */
fun SecondLabelLoader(cal: Calendar): CharSequence =
    String.format(Locale.ROOT, "%02d", cal.get(Calendar.SECOND))
