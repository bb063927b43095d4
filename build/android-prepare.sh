#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources). Does what the Android Gradle plugin
# would: puts every AAR's classes on the class path, compiles resources with aapt (R.java for the app
# and for every AAR package), and tells Robolectric where the resource apk and manifest are.
#   $1 = ${project.basedir}   $2 = app package (R class / Robolectric custom package)
set -euo pipefail
BASE=$(cd "$1" && pwd); PKG=$2
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt not found: run build/setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

extract_jar() { # jar destdir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# 1. Unpack each AAR that the pom copied to target/aar-files/{main,test} into target/aars/<scope>/<name>/,
#    then its classes.jar (and libs/*.jar): main (compile+runtime) ones into target/classes,
#    test-only ones (androidx.test:monitor, espresso-idling-resource) into target/test-classes.
#    Redone only when the set of AAR files changed; then the class folder is emptied first, so classes
#    of a replaced version don't linger (this runs before any compiler, so nothing else is lost).
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$T/aar-files/$scope" "$T/aars"
  list=$(cd "$T/aar-files/$scope" && ls -l --time-style=+ *.aar 2>/dev/null | awk '{print $5, $NF}')
  if [ -f "$dest/.aar-classes-$scope" ] && [ "$list" = "$(cat "$T/aars/$scope.list" 2>/dev/null)" ]; then continue; fi
  rm -rf "$T/aars/$scope" "$dest"; mkdir -p "$T/aars/$scope" "$dest"
  for f in "$T"/aar-files/$scope/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aars/$scope/$(basename "$f" .aar)/
    mkdir -p "$d"; extract_jar "$f" "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do if [ -f "$j" ]; then extract_jar "$j" "$dest"; fi; done
  done
  printf '%s' "$list" > "$T/aars/$scope.list"; touch "$dest/.aar-classes-$scope"
done
rm -rf "$T/aar-files"   # copied afresh by the next build, so a removed AAR never comes back

# 2. aapt: app res first (highest priority), then every main AAR's res as overlay.
RES=(); PKGS=()
[ -d "$BASE/src/main/res" ] && RES+=(-S "$BASE/src/main/res")
for d in "$T"/aars/main/*/; do
  [ -d "$d" ] || continue
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then RES+=(-S "${d}res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
[ "${ANDROID_PREPARE_VERBOSE:-}" ] && set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

# 3. Robolectric's "build system API" file (read by RobolectricTestRunner from the test class path).
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls -d "$T"/aars/main/*/ | wc -l) main AARs, R for $PKG + ${#PKGS[@]} packages"
