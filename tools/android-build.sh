#!/bin/sh
# The Android build steps Maven has no plugin for, run in generate-sources with the build directory
# as $1: unpack the AARs that copy-dependencies left in $1/aar, link the app's resources with theirs
# through aapt into R classes and $1/resources.ap_, point Robolectric at them, and make the keys and
# hosts file that let the content-server stand-in answer the app's https hosts on this machine.
set -e
T="$1"
ROOT=$(cd "$(dirname "$0")/.." && pwd)
U="$T/aar-unpacked"
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/stubs"

res=""
packages=""
for scope in main test; do
    for aar in "$T/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ -d "$U/$name" ] && continue
        mkdir "$U/$name"
        unzip -q -o "$aar" -d "$U/$name"
        classes="$T/classes"
        [ "$scope" = test ] && classes="$T/test-classes"
        for jar in "$U/$name/classes.jar" "$U/$name"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
        done
        if [ "$scope" = main ] && [ -d "$U/$name/res" ]; then
            # aapt 1 rejects three forms that aapt2 takes: mend them in the unpacked copy.
            find "$U/$name/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
                -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
                -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
            find "$U/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
            res="$res -S $U/$name/res"
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$U/$name/AndroidManifest.xml" | head -n 1)"
        fi
    done
done
rm -rf "$T/aar"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${packages#:}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.quareto.a98diha
EOF

echo "127.0.0.1 localhost ringtones.example api.example content-host.example" > "$T/stubs/hosts"
if [ ! -f "$T/stubs/trust.p12" ]; then
    keytool -genkeypair -keyalg RSA -keysize 2048 -validity 3650 -alias server -dname CN=ringtones.example \
        -ext SAN=dns:ringtones.example,dns:api.example,dns:content-host.example \
        -keystore "$T/stubs/server.p12" -storetype PKCS12 -storepass stubpass -keypass stubpass
    keytool -exportcert -alias server -keystore "$T/stubs/server.p12" -storepass stubpass -file "$T/stubs/server.cer"
    keytool -importcert -noprompt -alias server -file "$T/stubs/server.cer" \
        -keystore "$T/stubs/trust.p12" -storetype PKCS12 -storepass stubpass
fi
