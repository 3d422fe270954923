// Android build steps that plain Maven lacks, run by gmavenplus in generate-sources:
// unpack every AAR (Jetifier first for the pre-AndroidX ones), put its classes on the class path,
// make the AAR resources readable by Debian's aapt v1, and run aapt for the R classes and resources.ap_.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def target = new File(project.build.directory)
def basedir = project.basedir
def aarFiles = new File(target, 'aar-files')
def aars = new File(target, 'aars')
def classes = new File(target, 'classes')
def jetified = new File(target, 'jetified')
def preAndroidX = ['expandablerecyclerview', 'stickyheadersrecyclerview', 'crouton', 'installreferrer']

aars.mkdirs(); classes.mkdirs(); jetified.mkdirs()
def processor = null
def resDirs = []
def packages = []
def assets = new File(target, 'assets')
assets.mkdirs()
def appAssets = new File(basedir, 'src/main/assets')
if (appAssets.isDirectory()) ant.copy(todir: assets) { fileset(dir: appAssets) }

(aarFiles.listFiles() ?: []).findAll { it.name.endsWith('.aar') }.sort { it.name }.each { File aar ->
    def dir = new File(aars, aar.name - '.aar')
    if (!dir.exists()) {
        File source = aar
        if (preAndroidX.any { aar.name.contains(it) }) {
            if (processor == null) {
                processor = Processor.getDeclaredField('Companion').get(null).createProcessor(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, false, null, null)
            }
            source = new File(jetified, aar.name)
            processor.transform([new FileMapping(aar, source)] as Set, false)
        }
        unzip(source, dir, null)
        def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List)
        jars.findAll { it.name.endsWith('.jar') && it.exists() }.each { unzip(it, classes, 'META-INF/') }
        fixResources(new File(dir, 'res'))
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def m = manifest.text =~ /package\s*=\s*"([^"]+)"/
        if (m.find() && m.group(1) != 'com.Melbevo.news') packages << m.group(1)
    }
    def aarAssets = new File(dir, 'assets')
    if (aarAssets.isDirectory()) ant.copy(todir: assets) { fileset(dir: aarAssets) }
}

/** Extracts a zip into dir, leaving out the entries under skip (when given). */
def unzip(File zip, File dir, String skip) {
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.isDirectory() || (skip && e.name.startsWith(skip))) return
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

/** Rewrites what aapt v1 cannot read in an AAR's resources (copies in target/ only). */
def fixResources(File res) {
    if (!res.isDirectory()) return
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        fixed = fixed.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"(\s*\/>)/, '$1$2')
        fixed = fixed.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+"\s*\/>)/, '<attr $1')
        if (fixed != text) f.write(fixed, 'UTF-8')
    }
}

// Forward @id/x references need the id declared before use: declare every referenced id once.
def ids = new TreeSet()
def appRes = new File(basedir, 'src/main/res')
([appRes] + resDirs).findAll { it.isDirectory() }.each { File res ->
    res.eachFileRecurse { File f ->
        if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
    }
}
def idsDir = new File(target, 'aapt-ids/values')
idsDir.mkdirs()
new File(idsDir, 'ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(basedir, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.res']]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-S', new File(target, 'aapt-ids').path, '-A', assets.path]
if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
cmd += ['-J', rDir.path, '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + out)
