#!/usr/bin/env bash
# Build step of pom.xml (generate-sources): unpacks the AAR and apklib libraries that
# maven-dependency-plugin copied into <target>/deps, puts their classes on the class path
# (<target>/classes, test AARs into <target>/test-classes) and makes R for the app and for
# each library with resources, plus the resources apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/unpacked
gen=$target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes"

unpack() { # archive, class destination
  local dir=$out/$(basename "$1")
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  local jar jars=("$dir"/classes.jar)
  # an apklib's libs/ holds an old copy of the support library: only AARs bring their libs/
  [[ "$1" == *.aar ]] && jars+=("$dir"/libs/*.jar)
  for jar in "${jars[@]}"; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' >/dev/null
  done
  return 0
}

res=(-S src/main/res)
packages=()
for lib in "$target"/deps/main/*; do
  unpack "$lib" "$target/classes"
  dir=$out/$(basename "$lib")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for lib in "$target"/deps/test/*; do
  unpack "$lib" "$target/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" "${res[@]}" "${assets[@]}" --extra-packages "$extra"
