#!/usr/bin/env bash
# Starts the app in Robolectric, with the stub backend on 127.0.0.1, and runs the given steps; each screen is
# printed as text and saved as a PNG under target/screens/. See src/start/kotlin/start/AppStart.kt.
# Usage: bash tools/start.sh [--member[=NAME]] [--signin=NAME] [--min-build=N] [--allow=PERMISSION,...] [--location=LAT,LON]
#   [--picture=FILE] [--file=FILE] [--link URL | --push JSON] [tap:TEXT] [type:TEXT=VALUE] [tab:NAME] [back] [wait:MS] ...
set -euo pipefail
args=""
for arg in "$@"; do
  # Files are named from where the command is run; the run itself goes from the project root.
  case $arg in --picture=*|--file=*) arg="${arg%%=*}=$(realpath -- "${arg#*=}")" ;; esac
  args+="$(printf '%q' "$arg") "
done
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dsurefire.useFile=false "-Dstart.args=${args% }"
