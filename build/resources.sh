#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, makes R with Debian's aapt for the app's
# R packages and every AAR's package, packs the resources for Robolectric, and unzips the AAR
# classes into target/classes (main) and target/test-classes (test).
set -euo pipefail
target="$1"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
APP_PACKAGES="com.misano.epsy.core.strings:com.misano.epsy.core.ui:com.misano.epsy.core.ui.components:com.misano.feature.insights:com.misano.feature.logging:com.misano.feature.ageverification:com.misano.library:com.misano.feature.settings:com.misano.feature.signup:com.misano.core.legacyui:com.misano.feature.profile:com.misano.feature.caregivers:com.misano:com.misano.feature.medication"

aapt dump resources /usr/share/android-framework-res/framework-res.apk 2>/dev/null \
  | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/\w+' | sed 's#.*/##' | sort -u > "$target/framework-attrs.txt"

unpack() { # $1 = main|test
  local dir
  for aar in "$target/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$1/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        rm -rf "$dir"/res/navigation*  # old aapt knows no navigation folder (Amplify's developer menu)
        python3 build/fix_aar_res.py "$dir/res" "$target/framework-attrs.txt"
      fi
    fi
  done
}
unpack main
unpack test

res_args=()
aar_dirs=()
for dir in "$target"/aar/main/* "$target"/aar/test/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  aar_dirs+=("$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  # the AARs' assets (libphonenumber's metadata) go into the app's, as a device build merges them
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then res_args+=(-A "$dir/assets"); fi
done

# R is made again, and compiled into target/r-classes, only when the app's resources change
if [ ! -f "$target/resources.ap_" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build "$target/aar" -maxdepth 2 -newer "$target/resources.ap_" | head -1)" ]; then
  rm -rf "$gen" "$target/r-classes" && mkdir -p "$gen" "$target/r-classes"
  aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_.new"
  python3 build/rgen.py "$gen" "${aar_dirs[@]}" -- com.misano.epsy ${APP_PACKAGES//:/ }
  find "$gen" -name R.java > "$target/r-sources.txt"
  javac -J-Xmx2g -nowarn -encoding UTF-8 --release 17 -d "$target/r-classes" @"$target/r-sources.txt"
  mv "$target/resources.ap_.new" "$target/resources.ap_"
fi
cp -r "$target/r-classes/." "$target/classes/"

extract() { # $1 = main|test, $2 = output folder; once per AAR
  mkdir -p "$2/META-INF"
  for dir in "$target"/aar/"$1"/*/; do
    [ -f "${dir%/}.extracted" ] && continue
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' >/dev/null 2>&1 || true
      # two AARs may ship the same META-INF/<name>.kotlin_module (vico's and glide's compose): keep
      # each under its AAR's name too, or Kotlin loses the top-level functions of the overwritten one
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        unzip -p "$jar" "$m" > "$2/META-INF/$(basename "${dir%/}")-${m#META-INF/}"
      done
    done
    touch "${dir%/}.extracted"
  done
}
extract main "$target/classes"
extract test "$target/test-classes"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
