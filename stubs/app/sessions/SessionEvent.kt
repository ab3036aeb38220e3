// Stand-in for Firebase Sessions' session event reasons.
package app.sessions

enum class SessionEvent {
    FOREGROUND,
    BACKGROUND,
    FALLBACK,
}
