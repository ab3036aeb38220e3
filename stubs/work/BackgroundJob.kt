// Stand-in for kotlinx.coroutines.Job under a shortened name.
package work

typealias BackgroundJob = kotlinx.coroutines.Job
