package e4

/** A task an event loop can queue and run later; run() does the work. */
abstract class c0_2 : Runnable
