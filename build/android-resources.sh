#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied into target/aars (Maven puts no AAR on a class path),
# puts their classes on the class paths, and runs Debian's aapt over the app's resources and the
# libraries' resources: R for the app and every library package, and the resource APK Robolectric reads.
set -euo pipefail
base="$1"
target="$base/target"
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resdirs=()
packages="com.melrovo.communicate.aidl"
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  out="$target/test-classes"
  if [ -f "$target/aars/main/$name.aar" ]; then
    out="$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages="$packages:$pkg"; fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -J "$target/generated-sources/r" \
  --extra-packages "$packages" \
  -F "$target/resources.ap_"

# The empty stand-in library "hcnetsdk" that JNA loads by name (stubs/native/hcnetsdk.c), where
# JNA looks for it on the class path.
case "$(uname -m)" in
  aarch64|arm64) prefix=linux-aarch64 ;;
  *) prefix=linux-x86-64 ;;
esac
mkdir -p "$target/classes/$prefix"
gcc -shared -fPIC -o "$target/classes/$prefix/libhcnetsdk.so" "$base/stubs/native/hcnetsdk.c"
