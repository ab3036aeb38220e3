// Stand-in for kotlinx.coroutines.flow.SharedFlow (SharedFlowImpl) under its shortened name: a Flow that never completes.
package f6

interface w_2 : e6.i
