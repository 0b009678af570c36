/*
 * Stand-in for the native half of pjsua2 (libpjsua2.so), written from the callers: it is empty.
 * SipCoreManager calls System.loadLibrary("pjsua2") outside any try; scripts/android-build.sh
 * compiles this file with gcc -shared -fPIC into target/native/libpjsua2.so, which surefire puts
 * on java.library.path, so that line loads a real library. The engine itself is the Java stand-in
 * in stubs/org/pjsip/pjsua2.
 */
