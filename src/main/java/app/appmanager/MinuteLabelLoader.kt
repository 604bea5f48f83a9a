package app.appmanager

import java.util.Calendar
import java.util.Locale

/** The minute of the hour as two digits ("05", "59"). */
fun MinuteLabelLoader(cal: Calendar): CharSequence =
    String.format(Locale.ROOT, "%02d", cal.get(Calendar.MINUTE))
