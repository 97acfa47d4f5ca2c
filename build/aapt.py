#!/usr/bin/env python3
"""Compiles src/main/AndroidManifest.xml and src/main/res with Debian's aapt, every resource pinned
to the id that the committed R.java holds, and tells Robolectric where the output lies.

A first aapt pass lists what res/ defines; public.xml then pins each of those (and every R.id) to
R.java's value, and the second pass writes resources.ap_. aapt's own R.java is thrown away."""
import os, re, shutil, subprocess, sys
from xml.sax.saxutils import quoteattr

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PACKAGE = "com.evvofen.WarThunderCompanion"
R_JAVA = os.path.join(ROOT, "src/main/java", PACKAGE.replace(".", "/"), "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def fields(text):
    """type -> {name: id} of the int fields of an R.java text."""
    out, kind = {}, None
    for line in text.splitlines():
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind and kind != "styleable":
            out.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)
    return out


def aapt(res, scratch, apk=None):
    os.makedirs(scratch, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-M", MANIFEST, "-S", res, "-I", FRAMEWORK, "-J", scratch]
    if apk:
        cmd += ["-F", apk]
    subprocess.run(cmd, check=True)
    found = [os.path.join(d, "R.java") for d, _, files in os.walk(scratch) if "R.java" in files]
    return fields(open(found[0]).read())


def main(target):
    res = os.path.join(target, "res")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), res)
    committed = fields(open(R_JAVA).read())
    ids = committed.get("id", {})
    values = os.path.join(res, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "zz_pinned_ids.xml"), "w") as f:
        f.write("<resources>\n")
        for name in ids:
            f.write('  <item type="id" name=%s/>\n' % quoteattr(name))
        f.write("</resources>\n")
    defined = aapt(res, os.path.join(target, "aapt-pass1"))
    with open(os.path.join(values, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, names in committed.items():
            for name, value in names.items():
                if name in defined.get(kind, {}):
                    f.write('  <public type="%s" name=%s id="0x%08x"/>\n' % (kind, quoteattr(name), value))
        f.write("</resources>\n")
    apk = os.path.join(target, "resources.ap_")
    aapt(res, os.path.join(target, "aapt-pass2"), apk)
    config = os.path.join(target, "classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]))
