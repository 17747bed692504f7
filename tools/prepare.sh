#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). It
#  1. unpacks each AAR's classes into target/classes (Maven puts no AAR on a class path),
#  2. copies src/main/java less the files named in excluded-sources.txt (or $EXCLUDED_SOURCES) to target/src,
#     the source root,
#  3. links src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_ (which
#     Robolectric reads) and R classes for the app and for every library and app package that uses R,
#  4. tells Robolectric where the manifest and resource apk are.
# Argument: Maven's local repository.
set -euo pipefail
cd "$(dirname "$0")/.."
repo=${1:-$HOME/.m2/repository}
T=target
mkdir -p "$T/aar" "$T/aars"
# Library classes are unpacked once into lib-classes; each build starts target/classes afresh from them,
# so no class file of an earlier build (of a file since left out) can stand in for a missing one.
[ -d "$T/lib-classes" ] || rm -f "$T"/aar/*/.done
mkdir -p "$T/lib-classes"

# 1. AAR classes and resources
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  [ -f "$d/.done" ] && continue
  rm -rf "$d" && mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/lib-classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 2>/dev/null || true; fi
  done
  # Debian's aapt knows the framework of API 29: leave out resources for later APIs, and attributes it lacks.
  if [ -d "$d/res" ]; then
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])(-.*)?$' -exec rm -rf {} +
    perl tools/fix-aar-res.pl "$d/res"
  fi
  touch "$d/.done"
done

if [ ! -d "$T/test-lib-classes" ]; then
  mkdir -p "$T/test-lib-classes"
  for aar in "$T"/aars-test/*.aar; do
    unzip -q -o -p "$aar" classes.jar > "$T/test-lib.jar" && unzip -q -o "$T/test-lib.jar" -d "$T/test-lib-classes" -x 'META-INF/*' 2>/dev/null || true
  done
fi
rm -rf "$T/classes" "$T/test-classes"
cp -r "$T/lib-classes" "$T/classes"
cp -r "$T/test-lib-classes" "$T/test-classes"
# A stand-in in stubs/ takes the place of a library class of the same name: drop the library's copy, or javac
# (which recompiles only stale sources) would leave the stand-in uncompiled and the library class would run.
(cd stubs && find . -name '*.java' -o -name '*.kt') | sed 's|^\./||; s|\.[a-z]*$||' | while read -r c; do
  rm -f "$T/classes/$c.class" "$T/classes/$c"'$'*.class
done

# 2. Sources less those left out
rm -rf "$T/src" && mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | LC_ALL=C sort) > "$T/all-sources.txt"
(grep -v -e "^#" -e "^$" "${EXCLUDED_SOURCES:-excluded-sources.txt}" || true) | LC_ALL=C sort -u > "$T/excluded-sources.sorted"
LC_ALL=C comm -23 "$T/all-sources.txt" "$T/excluded-sources.sorted" | tar -C src/main/java -cf - -T - | tar -C "$T/src" -xf -
# The live engine's user-data and replay messages: protoc (served as a Maven artifact, same version as
# protobuf-java) writes their Java classes from src/main/proto into the source root.
if [ -d src/main/proto ]; then
  arch=$(uname -m); case "$arch" in aarch64|arm64) arch=aarch_64;; esac
  protoc="$repo/com/google/protobuf/protoc/4.28.3/protoc-4.28.3-linux-$arch.exe"
  [ -f "$protoc" ] || mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:2.8:get -Dartifact=com.google.protobuf:protoc:4.28.3:exe:linux-$arch -Dtransitive=false
  chmod +x "$protoc"
  (cd src/main/proto && find . -name '*.proto' | LC_ALL=C sort | xargs "$protoc" --java_out="../../../$T/src")
fi

# 3. Resources and R
gen="$T/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
res_args=(-S src/main/res)
libs=()
for d in "$T"/aar/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --output-text-symbols "$T" -F "$T/resources.ap_"
# The app's other packages whose R the code imports get an R that extends the main one.
sed -i 's/public static final class /public static class /' "$gen/${app_pkg//.//}/R.java"
perl tools/gen-r.pl "$gen" "$T/R.txt" "$app_pkg" "${libs[@]}" -- \
  $( (grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' src/main/java stubs 2>/dev/null || true) | sed -E 's/^import (.*)\.R;?$/\1/' | LC_ALL=C sort -u)
find "$gen" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

# 4. Robolectric's test config
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app_pkg
EOF
