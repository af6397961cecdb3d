#!/bin/bash
# Unpacks each AAR copied to target/aar-files: whole into target/aars/<name>, its classes into target/classes.
set -e
cd target
mkdir -p aars classes
for f in aar-files/*.aar; do
    n=$(basename "$f" .aar)
    rm -rf "aars/$n" && mkdir -p "aars/$n"
    (cd "aars/$n" && jar xf "../../$f")
    if [ -f "aars/$n/classes.jar" ]; then (cd classes && jar xf "../aars/$n/classes.jar"); fi
done
rm -rf classes/META-INF
