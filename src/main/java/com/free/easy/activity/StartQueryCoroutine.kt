package com.free.easy.activity

import android.Manifest
import android.content.pm.PackageManager
import android.provider.CallLog
import androidx.core.content.ContextCompat

/**
 * The call-log query: the numbers of the device's call log, newest first. Without the
 * READ_CALL_LOG permission the log is not read and the list is empty.
 */
fun StartQueryCoroutine(activity: MainActivity): List<String> {
    val numbers = ArrayList<String>()
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG)
        != PackageManager.PERMISSION_GRANTED
    ) {
        return numbers
    }
    activity.contentResolver.query(
        CallLog.Calls.CONTENT_URI,
        arrayOf(CallLog.Calls.NUMBER),
        null,
        null,
        CallLog.Calls.DATE + " DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            numbers.add(cursor.getString(0).orEmpty())
        }
    }
    return numbers
}
