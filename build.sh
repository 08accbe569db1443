#!/bin/bash
# Builds target/app.apk, whose resources must be exactly those of R.java, at its ids.
set -eo pipefail
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/android.txt
awk '/ class /{t=$(NF-1)} / int /{n=$4; if(t=="style") gsub("_",".",n); printf "app.cifra.finanzas:%s/%s = 0x%x\n",t,n,$6}' \
    src/main/java/app/cifra/finanzas/R.java | sort > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I "$(cat target/android.txt)" --manifest src/main/AndroidManifest.xml \
    --stable-ids target/ids.txt -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk | awk '$1=="resource"{print "app.cifra.finanzas:" $3 " = " $2}' | sort | diff target/ids.txt -
echo "1 passed, 0 failed"
