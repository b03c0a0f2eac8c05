#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar/{main,test}/<groupId>.<artifactId>-<version>.aar.
#  1. unpacks each AAR to target/aar/exploded/<name>/, copies each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes)
#  2. runs Debian's aapt over src/main/res + every AAR's res/ -> R.java (app + library packages)
#     and the compiled resources apk that Robolectric loads
#  3. writes com/android/tools/test_config.properties so Robolectric finds manifest + apk
#  4. copies src/main/java to target/java-src (the compiled source root), leaving out the files named in <excluded>
# Usage: android-prep.sh <project basedir> <build directory> [<excluded: paths under src/main/java, blank-separated>]
set -euo pipefail
base=$(cd "$1" && pwd)
out=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
manifest=$base/src/main/AndroidManifest.xml
gen=$out/generated-sources/r
apk=$out/android/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$out/classes" "$out/test-classes" "$gen" "$out/android"

# the sources that compile: all of src/main/java but the excluded files
rm -rf "$out/java-src"; cp -al "$base/src/main/java" "$out/java-src"
for f in ${3:-}; do rm -rf "$out/java-src/$f"; done

# unzip_jar JAR DEST: extract classes (keep META-INF/*.kotlin_module: kotlinc needs them for top-level functions)
unzip_jar() { unzip -qqo "$1" -d "$2"; }

# explode_aars DIR: unzip every DIR/*.aar into target/aar/exploded/<name>/ (once per aar)
explode_aars() {
  local a x
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    x=$out/aar/exploded/$(basename "$a" .aar)
    if [ ! -f "$x/.done" ] || [ "$a" -nt "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -qo "$a" -d "$x"
      # aapt2-only syntax that aapt v1 rejects:
      #  <attr name="android:foo" format=".."/> in a declare-styleable -> "already defined": drop format
      #  <id name="foo"/> -> "Found tag id where item is expected": write <item type="id" name="foo"/>
      if [ -d "$x/res" ]; then
        find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
          -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' {} +
        #  forward references "@id/foo" to an id declared later in the file -> "No resource found": use "@+id/foo"
        find "$x/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$x/.done"
    fi
    echo "$x"
  done
}

app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2 || true)
res_args=()
pkgs=()
while IFS= read -r d; do
  m=$d/AndroidManifest.xml
  [ -f "$d/classes.jar" ] && unzip_jar "$d/classes.jar" "$out/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_jar "$j" "$out/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  # an R class for every library whose R.txt lists symbols (as AGP does); no R.txt: if it has res/
  if [ -s "$d/R.txt" ] || { [ ! -f "$d/R.txt" ] && [ -d "$d/res" ]; }; then
    pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2 || true)
    [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && pkgs+=("$pkg")
  fi
done < <(explode_aars "$out/aar/main")

while IFS= read -r d; do
  [ -f "$d/classes.jar" ] && unzip_jar "$d/classes.jar" "$out/test-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_jar "$j" "$out/test-classes"; done
done < <(explode_aars "$out/aar/test")

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -f "$apk"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$apk"

# BuildConfig (AGP would generate it) unless the sources have one
pkg_dir=$(echo "$app_pkg" | tr . /)
if [ ! -e "$base/src/main/java/$pkg_dir/BuildConfig.java" ] && [ ! -e "$base/src/main/java/$pkg_dir/BuildConfig.kt" ]; then
  vcode=$(grep -o 'android:versionCode="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2 || true)
  vname=$(grep -o 'android:versionName="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2 || true)
  mkdir -p "$gen/$pkg_dir"
  cat > "$gen/$pkg_dir/BuildConfig.java" <<EOF
package $app_pkg;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "$app_pkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vcode:-1};
  public static final String VERSION_NAME = "${vname:-1.0}";
}
EOF
fi

# jar metadata that must not sit in a class directory
for c in "$out/classes" "$out/test-classes"; do
  rm -rf "$c/META-INF/MANIFEST.MF" "$c/META-INF/versions" "$c"/META-INF/*.SF "$c"/META-INF/*.RSA "$c"/META-INF/*.DSA "$c/module-info.class"
done

cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF
echo "android-prep: $(( ${#res_args[@]} / 2 )) AAR res dirs linked; R.java for $app_pkg + $(echo "$extra" | tr : "\n" | grep -c .) library packages"
