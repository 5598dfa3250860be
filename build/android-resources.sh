#!/usr/bin/env bash
# Android AAR + resource step for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources; by hand:
#   bash build/android-resources.sh <basedir> <build-dir> <app-package> [<jdk-home>]
# Inputs : <build-dir>/aar/main.list  compile-scope AAR paths (maven-dependency-plugin build-classpath)
#          <build-dir>/aar/test.list  test-scope AAR paths (androidx.test:monitor, ...)
# Outputs: <build-dir>/aar/{main,test}/<group>.<artifact>-<version>/   unpacked AARs
#          <build-dir>/classes/, <build-dir>/test-classes/  contents of each AAR's classes.jar + libs/*.jar
#          <build-dir>/generated-sources/r/    R.java for the app package and for every AAR package
#          <build-dir>/resources.ap_           binary resources APK (resources.arsc, compiled XML, res/)
#          <build-dir>/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd); PKG=$3; JDK=${4:-${JAVA_HOME:-}}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }
# unzip is much faster than one JVM per `jar xf`; fall back to the JDK's jar tool
if command -v unzip >/dev/null; then xzip() { unzip -qo "$1"; }; else xzip() { "${JDK:+$JDK/bin/}jar" xf "$1"; }; fi

# If the set of AARs changed (version bump, new dependency), drop everything extracted from the old set:
# their classes were unzipped into classes/ and test-classes/, which the compiler then rebuilds.
STAMP="$OUT/aar/extracted.list"
if ! cat "$OUT/aar/main.list" "$OUT/aar/test.list" 2>/dev/null | cmp -s - "$STAMP"; then
  rm -rf "$OUT/aar/main" "$OUT/aar/test" "$OUT/classes" "$OUT/test-classes" "$STAMP"
fi

# <list-file> <unpack-root> <classes-dir>: unzip each AAR into its own dir, its jars into classes-dir
unpack() {
  local aar name d j
  mkdir -p "$2" "$3"
  [ -s "$1" ] || return 0
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    # .../<group-last-segment>/<artifactId>/<version>/<artifactId>-<version>.aar -> <group>.<artifactId>-<version>
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)
    d="$2/$name"
    if [ ! -f "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && xzip "$aar"); touch "$d/.unpacked"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$3" && xzip "$j"); fi
      done
    fi
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$OUT/aar/main.list" "$OUT/aar/main" "$OUT/classes"
unpack "$OUT/aar/test.list" "$OUT/aar/test" "$OUT/test-classes"
cat "$OUT/aar/main.list" "$OUT/aar/test.list" > "$STAMP"

# -S list (the app's res first = highest priority) and every AAR's package (for --extra-packages)
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$OUT"/aar/main/*/; do
  [ -d "${d}res" ] && RES_ARGS+=(-S "${d}res")
  p=$(tr '\n' ' ' < "${d}AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
# the app's helper library com.mivivan.common reads its resources through its own R
PKGS+=("com.mivivan.common")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# tell Robolectric where the manifest and the binary resources are (the keys Robolectric 4.18 reads)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-resources: $(ls "$OUT/aar/main" | wc -l) main AARs, $(ls "$OUT/aar/test" | wc -l) test AARs, R.java for $PKG + ${#PKGS[@]} AAR packages"
