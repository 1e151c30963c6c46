#!/bin/bash
# Run by maven-antrun-plugin in generate-sources:  aapt.sh <basedir> <build dir>
#  1. unpacks each AAR that maven-dependency-plugin copied (target/aar-files/{main,test}),
#     puts its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test);
#  2. compiles src/main/res + every library res/ with Debian's aapt (v1) into target/resources.ap_
#     and writes R.java for the app package and every library package.
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # <aar-files subdir> <class output dir>
  local aar d
  for aar in "$out/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$out/aars/$1/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
  done
  return 0
}
unpack main "$out/classes"
unpack test "$out/test-classes"

gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
res=(-S "$base/src/main/res")          # app first: the leftmost -S wins
pkgs=()
for d in "$out"/aars/main/*; do
  # androidx.core is there for its classes only (EasyPermissions' callback); its res clash with support-compat's
  case $(basename "$d") in androidx.*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
