#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths, compiles the resources with Debian's aapt into
# target/resources.ap_ and the R classes, and writes Robolectric's test_config.properties.
# Usage: android-resources.sh <project dir> <app package> <extra app packages, ':'-separated>
set -euo pipefail
BASE=$(cd "$1" && pwd); APP_PKG=$2; EXTRA_APP_PKGS=${3:-}; T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk; U=$T/aar-unpacked
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "missing $tool (apt-get install aapt unzip)" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$U"; mkdir -p "$U/main" "$U/test" "$T/classes" "$T/test-classes"
unpack() {
  for f in "$T/aar/$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$U/$1/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}
unpack main "$T/classes"; unpack test "$T/test-classes"

# Library resources, mended where aapt v1 (API 29 framework) cannot read newer forms.
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$U"/main/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g'
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}"); [ -n "$EXTRA_APP_PKGS" ] && EXTRA="$EXTRA_APP_PKGS:$EXTRA"
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$T/resources.ap_" "$APP_PKG" > "$T/test-classes/com/android/tools/test_config.properties"
