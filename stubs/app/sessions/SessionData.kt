// Stand-in for Firebase Sessions' SessionData: the current details and the background time.
package app.sessions

data class SessionData(@JvmField val details: SessionDetails, @JvmField val backgroundTime: Long? = null, @JvmField val processes: Any? = null) {
    companion object {
        /** copy$default(data, details, backgroundTime, processes, mask): unset slots (by mask) keep their value. */
        @JvmStatic
        fun copy(data: SessionData, details: SessionDetails?, backgroundTime: Long?, processes: Any?, mask: Int): SessionData =
            SessionData(
                if (mask and 1 != 0) data.details else details!!,
                if (mask and 2 != 0) data.backgroundTime else backgroundTime,
                if (mask and 4 != 0) data.processes else processes,
            )
    }
}
