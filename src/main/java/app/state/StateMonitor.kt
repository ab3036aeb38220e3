package app.state

import app.monitors.SessionMonitor

/** The uroflowmeter's connection, run the same way as [SessionMonitor] (ScanContinuation variant 15). */
interface StateMonitor : SessionMonitor
