#!/usr/bin/env bash
# Compiles the given Java files (and what they use from the source trees) with javac, outside Maven,
# to check them while other files are still out of the build. Needs one Maven build first (target/cp.txt:
# mvn generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
javac -nowarn -encoding UTF-8 -source 8 -target 8 -proc:none -Xmaxerrs 1000 -d "$out" \
  -cp "$(cat target/cp.txt):target/aar-classes" \
  -sourcepath src/main/java:stubs/libs:target/generated-sources/r "$@" 2>&1 | grep -v "^warning\|^Note:\|bootstrap class path"
rm -rf "$out"
