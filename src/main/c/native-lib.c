/* Placeholder for the app native library: Splash loads it, and no Java code declares a native method. */
