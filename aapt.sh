#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aars (classes.jar into the main or, for androidx.test,
# the test classes) and links src/main/res with the libraries' res by Debian's aapt, which writes
# R to $1/generated-sources/r and the resources to $1/resources.ap_. $2 is framework-res.apk.
set -e
target=$1
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes"
extra=()
for a in "$target"/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
  case $a in */androidx.test.*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$d/classes.jar"); fi
  if [ -d "$d/res" ]; then extra+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
  -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${extra[@]}" \
  -I "$2" -F "$target/resources.ap_"
# Robolectric reads the linked resources through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.drarinex.blackjack.casino
PROPS
