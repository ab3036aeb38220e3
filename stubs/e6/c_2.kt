// Stand-in for a kotlinx callback flow (the adapter-state broadcast flow) under a shortened name: a Flow.
package e6

interface c_2 : i
