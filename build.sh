#!/bin/sh
# Builds and tests: links the resources with aapt2, compiles R.java, checks each id in it against aapt2's and the app's label and icon.
set -e
r=com/AlriTor/per0838/R.java
rm -rf target && mkdir -p target/gen target/classes
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --java target/gen -o target/app.ap_ target/res.zip
javac -d target/classes src/main/java/$r
ids() { awk '/class [a-z]/{c=$5} / int /{sub(/.* int */,"");gsub(/[ ;]/,"");print c"."$0}' "$1" | sort; }
ids src/main/java/$r > target/ids
ids target/gen/$r > target/gen-ids
comm -23 target/ids target/gen-ids > target/wrong
echo "$(comm -12 target/ids target/gen-ids | wc -l) of $(wc -l < target/ids) ids match"
[ ! -s target/wrong ] || { echo "ids that differ:"; cat target/wrong; exit 1; }
aapt2 dump badging target/app.ap_ | grep "application: label='per0838' icon='res/mipmap/app_icon.png'"
