#!/usr/bin/env bash
# One-time machine setup for the plain-Maven Android build (Debian/Ubuntu, as root).
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update
  apt-get install -y aapt android-framework-res unzip
fi
aapt version
