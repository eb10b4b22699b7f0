/*
 * Stand-in for China Mobile's native billing library (libmegjb.so): an empty library, so that
 * GameApplication's System.loadLibrary("megjb") finds it.
 */
