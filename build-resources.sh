#!/bin/bash
# Unpacks the AARs that Maven resolved and runs aapt over the app's and their resources, giving
# the R classes (target/generated-sources/r) and the binary resources Robolectric loads.
set -e
min_sdk=$1
target_sdk=$2
rm -rf target/aars target/generated-sources/r
mkdir -p target/aars target/classes target/generated-sources/r
res_args=()
packages=()
i=0
for aar in $(tr ':' '\n' < target/aars.txt); do
    i=$((i + 1))
    dir=target/aars/$i
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --min-sdk-version "$min_sdk" --target-sdk-version "$target_sdk" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
