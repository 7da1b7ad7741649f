// Stand-ins for Hilt's work factories: a_2 is HiltWorkerFactory (the worker class name to the
// provider of its assisted factory), b_2 is WorkerAssistedFactory.
package U1

class a_2(@JvmField val workerFactories: Map<*, *>)

interface b_2
