package app.eventloop

/** A task an event loop can queue and run later; run() does the work. */
abstract class DispatchedTask : Runnable
