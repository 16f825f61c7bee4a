#!/usr/bin/env bash
# Starts the app in Robolectric, with the stub backend on 127.0.0.1, and runs the given steps; each screen is
# printed as text and saved as a PNG under target/screens/. See src/start/kotlin/start/AppStart.kt.
# Usage: bash tools/start.sh [--member[=NAME]] [--signin=NAME] [--min-build=N] [--link URL | --push JSON] [tap:TEXT] [type:TEXT=VALUE] [tab:NAME] [back] [wait:MS] ...
set -euo pipefail
cd "$(dirname "$0")/.."
args=""
[ $# -eq 0 ] || args=$(printf '%q ' "$@")
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dsurefire.useFile=false "-Dstart.args=${args% }"
