#!/bin/bash
# Build step run by Maven in generate-sources (pom.xml): unpacks the AARs that Maven copied into
# target/aars, puts their classes on the class path and makes R and target/resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# unpack <aar dir> <classes dir> <unpack dir>: each AAR goes to <unpack dir>/<name>, its jars into
# <classes dir>.
unpack() {
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d="$3/$(basename "$aar" .aar)"
        rm -rf "$d" && mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*'; fi
        done
    done
}
unpack "$T/aars/main" "$T/classes" "$T/aar"
unpack "$T/aars/test" "$T/test-classes" "$T/aar-test"

# aapt v1 reads no AAPT2 syntax: rewrite it in the unpacked copies.
find "$T/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

# Every @+id of the app and the libraries, declared up front for layouts that use @id/x before @+id/x.
RES=(src/main/res)
PACKAGES=()
for d in "$T"/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=("$d/res"); fi
    PACKAGES+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$T/ids/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${RES[@]}" | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > "$T/ids/values/ids.xml"

ARGS=()
for r in "${RES[@]}"; do ARGS+=(-S "$r"); done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${ARGS[@]}" -S "$T/ids" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F "$T/resources.ap_"
