#!/usr/bin/env python3
"""Lays out the program for Equinox in target/runtime: plugins/ (the Eclipse and OSGi bundles of the Maven
dependencies, one code bundle with the compiled classes and the plain jars on its Bundle-ClassPath, the thin plugin
bundles of bundles/ with the packages their names name, and org.apache.batik.css wrapped as a bundle) and
configuration/config.ini.
Needs `mvn package` and `mvn dependency:copy-dependencies -Dmdep.prependGroupId=true -DoutputDirectory=target/deps`."""
import os, re, shutil, sys, zipfile

CODE = "com.siemens.fsp.tool"
root = os.path.abspath("target/runtime")
plugins = os.path.join(root, "plugins")
shutil.rmtree(root, ignore_errors=True)
os.makedirs(plugins)
os.makedirs(os.path.join(root, "configuration"))


def manifest(path):
    with zipfile.ZipFile(path) as z:
        try:
            text = z.read("META-INF/MANIFEST.MF").decode("utf-8", "replace").replace("\r", "")
        except KeyError:
            return {}
    heads, key = {}, None
    for line in text.split("\n"):
        if line.startswith(" ") and key:
            heads[key] += line[1:]
        elif ":" in line:
            key, value = line.split(":", 1)
            heads[key] = value.strip()
    return heads


def write_manifest(folder, heads):
    os.makedirs(os.path.join(folder, "META-INF"), exist_ok=True)
    with open(os.path.join(folder, "META-INF", "MANIFEST.MF"), "w") as f:
        f.write("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\n")
        for k, v in heads.items():
            f.write("%s: %s\n" % (k, v))


def packages(paths):
    found = set()
    for p in paths:
        names = zipfile.ZipFile(p).namelist() if p.endswith(".jar") else [
            os.path.relpath(os.path.join(d, n), p) for d, _, ns in os.walk(p) for n in ns]
        for n in names:
            if n.endswith(".class") and "/" in n and not n.startswith("META-INF"):
                found.add(os.path.dirname(n).replace("/", "."))
    return sorted(found)


bundles, plain, batik, eclipse = [], [], [], []
for name in sorted(os.listdir("target/deps")):
    jar = os.path.join("target/deps", name)
    bsn = manifest(jar).get("Bundle-SymbolicName", "").split(";")[0].strip()
    if name.startswith("org.apache.xmlgraphics.") or name.startswith("xml-apis.xml-apis-ext"):
        batik.append(jar)
    elif bsn == "org.eclipse.osgi":
        shutil.copy(jar, os.path.join(plugins, "org.eclipse.osgi.jar"))
    elif bsn.startswith(("org.eclipse.", "org.osgi.", "org.apache.felix.", "com.github.weisj.", "jakarta.annotation",
                         "jakarta.inject", "com.sun.jna", "com.ibm.icu")):
        shutil.copy(jar, plugins)
        bundles.append((bsn, os.path.join(plugins, name), manifest(jar)))
        if bsn.startswith("org.eclipse."):
            eclipse.append(bsn)
    else:
        plain.append(jar)

# org.apache.batik.css: batik's css parser and the SAC api, which the e4 css bundles require
folder = os.path.join(plugins, "org.apache.batik.css")
os.makedirs(folder)
for jar in batik:
    shutil.copy(jar, folder)
exports = ["%s;version=\"%s\"" % (p, "1.3.0" if p.startswith("org.w3c.css.sac") else "1.19.0")
           for p in packages(batik) if p.startswith(("org.apache.batik", "org.w3c.css.sac"))]
write_manifest(folder, {"Bundle-SymbolicName": "org.apache.batik.css", "Bundle-Version": "1.19.0",
                        "Bundle-ClassPath": ",".join(os.path.basename(j) for j in batik),
                        "Export-Package": ",".join(exports), "DynamicImport-Package": "*"})
bundles.append(("org.apache.batik.css", folder, {}))

# the code bundle: every compiled class, the plain jars on its class path
folder = os.path.join(plugins, CODE)
shutil.copytree("target/classes", folder)
os.makedirs(os.path.join(folder, "lib"))
for jar in plain:
    shutil.copy(jar, os.path.join(folder, "lib"))
eclipse_required = ",".join(b + ";resolution:=optional" for b in sorted(set(eclipse)))

# the thin plugin bundles: joined when their activator compiled; a bundle comes after the thin bundles it requires.
# Each takes the packages of the code bundle that its symbolic name names (that name and below, unless a longer one
# claims them), so that the first use of one of its classes activates it (Bundle-ActivationPolicy: lazy).
thin = {}
for name in sorted(os.listdir("bundles")) if os.path.isdir("bundles") else []:
    src = os.path.join("bundles", name)
    with open(os.path.join(src, "META-INF", "MANIFEST.MF")) as f:
        manifest_text = f.read().replace("\n ", "")
    activator = re.search(r"^Bundle-Activator:\s*(\S+)", manifest_text, re.M)
    if activator and not os.path.exists(os.path.join("target/classes", activator.group(1).replace(".", "/") + ".class")):
        print("runtime: %s left out, its activator %s does not compile yet" % (name, activator.group(1)))
        continue
    required = re.search(r"^Require-Bundle:\s*(.*)$", manifest_text, re.M)
    thin[name] = (manifest_text, [r.split(";")[0].strip() for r in (required.group(1).split(",") if required else [])])
done, seen = [], set()
def place(name):
    if name not in seen:
        seen.add(name)
        for r in thin[name][1]:
            if r in thin:
                place(r)
        done.append(name)
for name in sorted(thin):
    place(name)
owned = {}
for package in packages([folder]):
    owner = max((n for n in done if package == n or package.startswith(n + ".")), key=len, default=None)
    if owner:
        owned.setdefault(owner, []).append(package)
for name in done:
    target = os.path.join(plugins, name)
    shutil.copytree(os.path.join("bundles", name), target)
    for package in owned.get(name, []):
        path = package.replace(".", "/")
        os.makedirs(os.path.join(target, path), exist_ok=True)
        for n in os.listdir(os.path.join(folder, path)):
            if n.endswith(".class"):
                shutil.move(os.path.join(folder, path, n), os.path.join(target, path, n))
    text = re.sub(r"^(Require-Bundle:.*)$", lambda m: m.group(1) + "," + eclipse_required, thin[name][0], flags=re.M)
    text = text.rstrip("\n") + "\nBundle-ClassPath: .\nDynamicImport-Package: *\n"
    if name in owned:
        text += "Export-Package: %s\n" % ",".join(owned[name])
    with open(os.path.join(target, "META-INF", "MANIFEST.MF"), "w") as f:
        f.write(text)
    # a lazy one is activated by the first use of its classes; the others are started with the framework
    bundles.append((name, target, {"thin": not re.search(r"^Bundle-ActivationPolicy:\s*lazy", text, re.M)}))

write_manifest(folder, {"Bundle-SymbolicName": CODE, "Bundle-Version": "1.0.0",
                        "Bundle-ClassPath": ",".join(["."] + ["lib/" + os.path.basename(j) for j in plain]),
                        "Require-Bundle": eclipse_required,
                        "Export-Package": ",".join(sorted(set(packages([folder]) + packages(plain)))),
                        "DynamicImport-Package": "*"})
bundles.insert(len(bundles) - len(done), (CODE, folder, {}))

START = {"org.apache.felix.scr": "@2:start", "org.eclipse.equinox.event": "@2:start",
         "org.eclipse.core.runtime": "@start", "org.eclipse.equinox.common": "@2:start"}
entries = []
for bsn, path, heads in bundles:
    level = "" if "Fragment-Host" in heads else START.get(bsn, "@start" if heads.get("thin") else "")
    entries.append("reference:file:" + path + level)
with open(os.path.join(root, "configuration", "config.ini"), "w") as f:
    f.write("osgi.bundles=" + ",\\\n  ".join(entries) + "\n")
    f.write("osgi.bundles.defaultStartLevel=4\norg.osgi.framework.bootdelegation=*\neclipse.consoleLog=true\n")
print("runtime: %d bundles in %s" % (len(entries), plugins))
