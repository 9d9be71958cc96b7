package lib.common.stat.core

import android.util.Log

/**
 * 统计: records each event with its fields in the log (tag StatReport).
 */
class StatReport private constructor() {

    class Click {
        private val fields = LinkedHashMap<String, String>()

        fun put(key: String, value: String): Click {
            fields[key] = value
            return this
        }

        fun report(eventId: Int) {
            Log.i("StatReport", "$eventId $fields")
        }
    }

    fun newClick(): Click = Click()

    companion object {
        private val instance = StatReport()

        fun getInstance(): StatReport = instance
    }
}
