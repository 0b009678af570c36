#!/bin/bash
# Android half of the build, run by the pom at generate-sources (see README.md):
# unpacks the AARs that Maven copied, puts their classes on the class path (target/classes),
# compiles the resources with Debian's aapt into R classes and the apk that Robolectric reads,
# and builds the pjsua2 stand-in's empty native library (target/native/libpjsua2.so) with gcc.
set -euo pipefail
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_dirs=()
packages=(call.center.shared center.call.app.phone center.call.app.tablet center.call.corev2
          center.call.contacts center.call.radio_button)
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # the three rewrites that Debian's aapt (v1) needs
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
    done
    touch "$d"
  fi
  case "$(basename "$aar")" in support-compat-*|support-fragment-*|viewmodel-1.*) continue ;; esac  # classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_dirs+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_dirs[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"

# the pjsua2 stand-in's native half: an empty library, so that System.loadLibrary("pjsua2") loads
mkdir -p "$T/native"
if [ ! -f "$T/native/libpjsua2.so" ] || [ stubs/native/pjsua2.c -nt "$T/native/libpjsua2.so" ]; then
  gcc -shared -fPIC -o "$T/native/libpjsua2.so" stubs/native/pjsua2.c
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=center.call.app
PROPS

# the certificates of the API server stand-in and of the Google stand-in as a trust store for the
# JVM that runs the app (javax.net.ssl.trustStore in surefire's argLine)
if [ ! -f "$T/apiserver-truststore.p12" ] || [ stubs/apiserver/cert.pem -nt "$T/apiserver-truststore.p12" ] \
    || [ stubs/googleapi/cert.pem -nt "$T/apiserver-truststore.p12" ]; then
  rm -f "$T/apiserver-truststore.p12"
  for name in apiserver googleapi; do
    keytool -importcert -noprompt -alias $name -file stubs/$name/cert.pem \
      -keystore "$T/apiserver-truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null
  done
fi
