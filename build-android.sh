#!/usr/bin/env bash
# Android build step run by Maven in generate-sources (no Android SDK here):
# unzips the AAR libraries' classes onto the class paths and makes R.java and the
# resource apk (for Robolectric) with Debian's aapt.
#   $1  the build directory (target)
set -euo pipefail
cd "$(dirname "$0")"
target=$1
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$gen" src/main/assets

unpack() { # $1 aar dir, $2 classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$aars/unpacked/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qqo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
  done
}
unpack "$aars/main" "$target/classes"
unpack "$aars/test" "$target/test-classes"

res_args=(-S src/main/res)
packages=()
for aar in "$aars"/main/*.aar; do
  d=$aars/unpacked/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" -A src/main/assets -J "$gen" -F "$target/resources.ap_"
