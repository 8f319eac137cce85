#!/bin/sh
# Unpacks the support library's .aar files that Maven copied to $1/aar: their classes go into
# $1/classes, and their resources join the app's in aapt's run, which makes R in $2 for the app and
# for each library package, and the resource table that Robolectric reads.
set -e
mkdir -p "$1/classes"
cd "$1/aar"
res="" packages=""
for aar in *.aar; do
    lib="${aar%.aar}"
    mkdir -p "$lib"
    (cd "$lib" && jar xf "../$aar")
    (cd ../classes && jar xf "../aar/$lib/classes.jar")
    if [ -d "$lib/res" ]; then res="$res -S aar/$lib/res"; fi
    if [ -s "$lib/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml")"
    fi
done
cd ..
mkdir -p "$2"
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J "$2" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
