/*
 * Records an integer stamp for each Ada unit in the program, and drives the program's runtime
 * start-up and shutdown. adainit sets the runtime globals and then calls each unit's spec
 * elaboration (_elabs) and, where the unit has one, its body elaboration (_elabb) in a fixed
 * sequence. A unit's spec always runs before its body, and some bodies wait until other units have
 * finished. adafinal hands shutdown to the runtime's global finalization list.
 * __gnat_elab_final_code reads 1 while either phase runs and 0 otherwise, and ada_init_flag keeps
 * adainit from running its sequence twice.
 */
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada;
import jgnat.adalib.ada$characters;
import jgnat.adalib.ada$characters$latin_1;
import jgnat.adalib.ada$command_line;
import jgnat.adalib.ada$exceptions;
import jgnat.adalib.ada$finalization;
import jgnat.adalib.ada$finalization$list_controller;
import jgnat.adalib.ada$io_exceptions;
import jgnat.adalib.ada$numerics;
import jgnat.adalib.ada$numerics$aux;
import jgnat.adalib.ada$streams;
import jgnat.adalib.ada$streams$stream_io;
import jgnat.adalib.ada$strings;
import jgnat.adalib.ada$strings$fixed;
import jgnat.adalib.ada$strings$maps;
import jgnat.adalib.ada$strings$search;
import jgnat.adalib.ada$strings$unbounded;
import jgnat.adalib.ada$tags;
import jgnat.adalib.ada$text_io;
import jgnat.adalib.gnat;
import jgnat.adalib.gnat$exceptions;
import jgnat.adalib.gnat$io_aux;
import jgnat.adalib.interfaces;
import jgnat.adalib.interfaces$c;
import jgnat.adalib.interfaces$c_streams;
import jgnat.adalib.system;
import jgnat.adalib.system$assertions;
import jgnat.adalib.system$bit_ops;
import jgnat.adalib.system$exn_gen;
import jgnat.adalib.system$exn_lflt;
import jgnat.adalib.system$fat_lflt;
import jgnat.adalib.system$file_control_block;
import jgnat.adalib.system$file_io;
import jgnat.adalib.system$finalization_implementation;
import jgnat.adalib.system$finalization_root;
import jgnat.adalib.system$img_int;
import jgnat.adalib.system$parameters;
import jgnat.adalib.system$secondary_stack;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stack_checking;
import jgnat.adalib.system$standard_library;
import jgnat.adalib.system$storage_elements;
import jgnat.adalib.system$stream_attributes;
import jgnat.adalib.system$string_ops;
import jgnat.adalib.system$string_ops_concat_3;
import jgnat.adalib.system$string_ops_concat_4;
import jgnat.adalib.system$string_ops_concat_5;
import jgnat.adalib.system$unsigned_types;

final public class ada_pbm2glyph {
    /**
     * Fills __gnat_version and every stamp field with fixed values. It does not read or change
     * ada_init_flag, and calling it again only rewrites the same values. None of the stamps are
     * read anywhere in this class.
     */
    static public void _elabs() {
        // This phase is neither elaborating units nor finalizing them, so the marker is held at 0
        // here, unlike in adainit and adafinal.
        __gnat_elab_final_code = 0;

        // The array length must equal the string length. This getBytes overload copies chars 0 to
        // 28 into bytes 0 to 28, keeping only the low byte of each char. A longer string with an
        // unchanged 29 would throw IndexOutOfBoundsException, and the same happens if the source
        // end passes the string's length.
        byte[] tmpbytes$1 = new byte[29];
        "GNAT Version: 1.1p (20000717)".getBytes(0,29,tmpbytes$1,0);

        byte[] version_copy;
        // Java evaluates arguments left to right, so version_copy is assigned the new array before
        // version_copy.length is read as the count; swapping those two would read a null local.
        // The copy takes exactly tmpbytes$1.length bytes, which is 29 here.
        java.lang.System.arraycopy(tmpbytes$1,0,version_copy = new byte[tmpbytes$1.length],0,version_copy.length);
        // The field gets its own array rather than the temporary, and stays null until this method
        // has run.
        __gnat_version = version_copy;

        // Version stamps of the bound units (B = body, S = spec)
        pbm2glyphB = 1009876371;

        // Units that have a body get a B and an S stamp; units with only a spec, such as the one
        // on the next assignment, get an S stamp alone.
        system__standard_libraryB = 981097581;
        system__standard_libraryS = 875816031;

        adaS = 593099245;

        ada__command_lineB = 415922822;
        ada__command_lineS = 687903995;

        systemS = 582361469;

        system__secondary_stackB = 160816720;
        system__secondary_stackS = 1232546031;

        ada__exceptionsB = 423516506;
        ada__exceptionsS = 1444097062;

        system__soft_linksB = 1026286287;
        system__soft_linksS = 932482614;

        system__parametersB = 2061269670;
        system__parametersS = 1650305916;

        system__stack_checkingB = 1450123572;
        system__stack_checkingS = 1931352942;

        system__storage_elementsB = 119510013;
        system__storage_elementsS = 833315908;

        curvesB = 2104588569;
        curvesS = 268453302;

        cubicsB = 1832625631;
        cubicsS = 1208070723;

        messagesB = 1177575857;
        messagesS = 2084726628;

        ada__text_ioB = 1083940873;
        ada__text_ioS = 1760035807;

        ada__streamsS = 2082856598;

        ada__tagsB = 92658547;
        ada__tagsS = 2053357581;

        interfacesS = 56090634;

        interfaces__c_streamsB = 967237088;
        interfaces__c_streamsS = 1668618400;

        system__file_ioB = 1193643978;
        system__file_ioS = 527100128;

        ada__finalizationB = 1325499634;
        ada__finalizationS = 168192472;

        system__finalization_rootB = 643893297;
        system__finalization_rootS = 886796199;

        system__stream_attributesB = 1017513874;
        system__stream_attributesS = 817032253;

        ada__io_exceptionsS = 872763286;

        system__unsigned_typesS = 1511626848;

        system__finalization_implementationB = 841771624;
        system__finalization_implementationS = 1763284694;

        system__file_control_blockS = 23784878;

        ada__finalization__list_controllerB = 1249190849;
        ada__finalization__list_controllerS = 884156825;

        system__string_opsB = 66284952;
        system__string_opsS = 520887464;

        system__string_ops_concat_3B = 482097613;
        system__string_ops_concat_3S = 1809881440;

        system__string_ops_concat_4B = 120358983;
        system__string_ops_concat_4S = 2105875237;

        ada__stringsS = 641930707;

        ada__strings__unboundedB = 1776138232;
        ada__strings__unboundedS = 547139394;

        ada__strings__fixedB = 77221976;
        ada__strings__fixedS = 1015309854;

        ada__strings__mapsB = 1105285928;
        ada__strings__mapsS = 318343915;

        system__bit_opsB = 2051433172;
        system__bit_opsS = 1698529080;

        gnatS = 359284943;

        gnat__exceptionsS = 1226205300;

        ada__charactersS = 462953863;

        ada__characters__latin_1S = 374888597;

        ada__strings__searchB = 437197172;
        ada__strings__searchS = 1233344223;

        system__string_ops_concat_5B = 1917738891;
        system__string_ops_concat_5S = 856780093;

        linesB = 1203416815;
        linesS = 1165692730;

        real_stringsB = 675600765;
        real_stringsS = 247725905;

        digits_stringsB = 520944740;
        digits_stringsS = 1631264782;

        real_numbersB = 1719717002;
        real_numbersS = 1203504674;

        system__fat_lfltS = 639019415;

        system__assertionsB = 2123996852;
        system__assertionsS = 110062078;

        real_vectorsB = 1091834597;
        real_vectorsS = 2025028757;

        real_functionsB = 1810171666;
        real_functionsS = 230050167;

        ada__numericsS = 71512591;

        ada__numerics__auxS = 653034529;

        system__exn_lfltS = 1356191260;

        system__exn_genB = 1913989473;
        system__exn_genS = 404131997;

        vectorsB = 794954751;
        vectorsS = 1035646525;

        outlinesB = 693461292;
        outlinesS = 390507990;

        straightsB = 2101710969;
        straightsS = 801077365;

        listsB = 1067619985;
        listsS = 1938987113;

        parsersB = 68892298;
        parsersS = 2009059290;

        gnat__io_auxB = 1902826534;
        gnat__io_auxS = 1150322219;

        integer_stringsB = 1039885657;
        integer_stringsS = 15627750;

        number_stringsB = 290005239;
        number_stringsS = 1024790719;

        glyphsB = 641505172;
        glyphsS = 2146994689;

        render_glyphsB = 1639588353;
        render_glyphsS = 727462665;

        gray_imagesS = 418708707;

        imagesS = 1248920542;

        intersection_heapsB = 2080858527;
        intersection_heapsS = 785037524;

        heapsB = 583258460;
        heapsS = 1032002162;

        intersectionsB = 1912756576;
        intersectionsS = 686998811;

        system__img_intB = 2043552551;
        system__img_intS = 50588236;

        glyph_imagesS = 2124921629;

        integer_vectorsB = 843920339;
        integer_vectorsS = 797966120;

        integer_functionsB = 1910890563;
        integer_functionsS = 495132575;

        epsB = 929910591;
        epsS = 476992156;

        read_pbmB = 1033481565;
        read_pbmS = 1419875131;

        pbmB = 733125813;
        pbmS = 608680397;

        pnmB = 1656920246;
        pnmS = 2142453686;

        ada__streams__stream_ioB = 1643828721;
        ada__streams__stream_ioS = 394981830;

        pipesB = 409944397;
        pipesS = 1403524098;

        interfaces__cB = 174293083;
        interfaces__cS = 1934338378;

        stairsB = 205497517;
        stairsS = 1932127004;

        transformsB = 134590722;
        transformsS = 1787377192;

        // Every field above is set without any condition, so a partial run cannot happen unless
        // the byte copy throws first.
        return;
    }


    /**
     * The marker is raised around the runtime's finalization call and lowered afterwards. There is
     * no try/finally, so an exception from finalize_global_list leaves the marker at 1.
     * ada_init_flag is left untouched, so an adainit call after this returns without elaborating
     * anything.
     */
    static public void adafinal() {
        __gnat_elab_final_code = 1;

        // This pass runs only the finalization work that the runtime has registered on its global
        // list; nothing here adds to that list.
        system$finalization_implementation.finalize_global_list();

        __gnat_elab_final_code = 0;

        return;
    }


    /**
     * Runs at most once per setting of ada_init_flag. Any Throwable raised by a unit's elaboration
     * passes straight out to the caller, and the units after it in the sequence are then not
     * elaborated.
     */
    static public void adainit() throws Throwable {
        // A second call, including one made while the sequence below is still running, returns
        // here without touching any unit.
        if (ada_init_flag)
            return;

        // The flag is set before any unit runs, not after the whole sequence. If an elaboration
        // call throws, the flag stays true and a later adainit does nothing unless _elabb has
        // cleared it first.
        ada_init_flag = true;

        // Sets the runtime globals before the first unit elaborates, so every unit below sees them
        // in place. The argument values are passed as they stand.
        GNAT_libc.__gnat_set_globals(-1,-1,(byte)'b',(byte)' ',(byte)' ',(byte)' ',null,false,false);

        // Marks the elaboration phase. The marker only returns to 0 if every call below finishes
        // without throwing.
        __gnat_elab_final_code = 1;

        // Elaborate the units in dependency order
        ada._elabs();
        // Units in the ada, gnat, system and interfaces hierarchies all come before any other unit
        // in this sequence. The spec of a unit can run long before its body, as with
        // ada$command_line, whose body waits for the secondary stack and interfaces$c.
        ada$characters._elabs();
        ada$characters$latin_1._elabs();
        ada$command_line._elabs();
        ada$io_exceptions._elabs();
        ada$numerics._elabs();
        ada$numerics$aux._elabs();
        ada$strings._elabs();
        gnat._elabs();
        interfaces._elabs();
        system._elabs();
        // ada$exceptions elaborates its spec early, but its body waits until standard_library,
        // storage_elements, stack_checking and soft_links have run both parts.
        ada$exceptions._elabs();
        ada$tags._elabs();
        ada$streams._elabs();
        gnat$exceptions._elabs();
        system$assertions._elabs();
        system$assertions._elabb();
        system$bit_ops._elabs();
        system$exn_gen._elabs();
        system$exn_gen._elabb();
        system$img_int._elabs();
        system$parameters._elabs();
        system$parameters._elabb();
        // interfaces$c splits its two parts around c_streams and secondary_stack. Its body runs
        // only after both have finished, and it runs before the bodies of img_int and
        // command_line.
        interfaces$c._elabs();
        interfaces$c_streams._elabs();
        interfaces$c_streams._elabb();
        system$secondary_stack._elabs();
        system$secondary_stack._elabb();
        interfaces$c._elabb();
        system$img_int._elabb();
        ada$command_line._elabb();
        system$standard_library._elabs();
        system$storage_elements._elabs();
        system$storage_elements._elabb();
        system$stack_checking._elabs();
        system$stack_checking._elabb();
        system$soft_links._elabs();
        system$soft_links._elabb();
        system$standard_library._elabb();
        ada$tags._elabb();
        ada$exceptions._elabb();
        system$exn_lflt._elabs();
        system$string_ops._elabs();
        system$string_ops._elabb();
        system$string_ops_concat_3._elabs();
        system$string_ops_concat_3._elabb();
        system$string_ops_concat_4._elabs();
        system$string_ops_concat_4._elabb();
        system$string_ops_concat_5._elabs();
        system$string_ops_concat_5._elabb();
        system$unsigned_types._elabs();
        // The system$bit_ops body is held back until system$unsigned_types' spec has run, although
        // its own spec ran much earlier.
        system$bit_ops._elabb();
        ada$strings$maps._elabs();
        ada$strings$maps._elabb();
        // ada$strings$fixed's body follows ada$strings$search's body, so search must keep both of
        // its parts between these two calls.
        ada$strings$fixed._elabs();
        ada$strings$search._elabs();
        ada$strings$search._elabb();
        ada$strings$fixed._elabb();
        system$fat_lflt._elabs();
        system$stream_attributes._elabs();
        system$stream_attributes._elabb();
        system$finalization_root._elabs();
        system$finalization_root._elabb();
        system$finalization_implementation._elabs();
        system$finalization_implementation._elabb();
        ada$finalization._elabs();
        ada$finalization._elabb();
        ada$finalization$list_controller._elabs();
        ada$finalization$list_controller._elabb();
        ada$strings$unbounded._elabs();
        ada$strings$unbounded._elabb();
        system$file_control_block._elabs();
        // stream_io's body depends on system$file_io having run both parts, so file_io's pair sits
        // between stream_io's spec and body.
        ada$streams$stream_io._elabs();
        system$file_io._elabs();
        system$file_io._elabb();
        ada$streams$stream_io._elabb();
        ada$text_io._elabs();
        ada$text_io._elabb();
        gnat$io_aux._elabs();
        gnat$io_aux._elabb();
        // From here on, the calls cover units outside the four library hierarchies. All of them
        // run after text_io and io_aux have fully elaborated.
        digits_strings._elabs();
        digits_strings._elabb();
        heaps._elabs();
        heaps._elabb();
        // integer_functions runs only its spec here. Its body waits until real_numbers, the
        // intersection units and real_functions have elaborated.
        integer_functions._elabs();
        lists._elabs();
        lists._elabb();
        messages._elabs();
        messages._elabb();
        number_strings._elabs();
        number_strings._elabb();
        integer_strings._elabs();
        integer_strings._elabb();
        parsers._elabs();
        parsers._elabb();
        // pbm's body is deferred until pipes and pnm have each run both parts.
        pbm._elabs();
        pipes._elabs();
        pipes._elabb();
        pnm._elabs();
        pnm._elabb();
        pbm._elabb();
        real_numbers._elabs();
        real_numbers._elabb();
        images._elabs();
        gray_images._elabs();
        intersections._elabs();
        intersection_heaps._elabs();
        intersection_heaps._elabb();
        real_functions._elabs();
        real_functions._elabb();
        integer_functions._elabb();
        real_strings._elabs();
        real_strings._elabb();
        intersections._elabb();
        vectors._elabs();
        vectors._elabb();
        integer_vectors._elabs();
        integer_vectors._elabb();
        glyph_images._elabs();
        real_vectors._elabs();
        real_vectors._elabb();
        lines._elabs();
        lines._elabb();
        cubics._elabs();
        cubics._elabb();
        // outlines' spec runs here, but its body is one of the last calls. It comes after glyphs,
        // curves, eps, render_glyphs, stairs, straights and read_pbm have all completed.
        outlines._elabs();
        glyphs._elabs();
        curves._elabs();
        curves._elabb();
        eps._elabs();
        eps._elabb();
        read_pbm._elabs();
        render_glyphs._elabs();
        render_glyphs._elabb();
        glyphs._elabb();
        stairs._elabs();
        straights._elabs();
        straights._elabb();
        stairs._elabb();
        read_pbm._elabb();
        outlines._elabb();
        // transforms runs both parts last. Nothing else in the sequence follows it, so any unit
        // that needs it cannot be placed earlier.
        transforms._elabs();
        transforms._elabb();

        // Only reached when the whole sequence succeeded, which leaves the marker at 0 and
        // ada_init_flag at true.
        __gnat_elab_final_code = 0;

        return;
    }


    /**
     * Clears the once-only guard so that the next adainit runs the full elaboration sequence
     * again. It does not touch __gnat_elab_final_code or any stamp field.
     */
    static public void _elabb() {
        ada_init_flag = false;

        return;
    }


    /**
     * 1 while adainit is elaborating units or adafinal is finalizing, 0 otherwise. It keeps the
     * default 0 until one of those methods or _elabs runs.
     */
    public static int __gnat_elab_final_code;
    /**
     * The version text as bytes, one per character, filled by _elabs and null before that.
     */
    public static byte[] __gnat_version;
    /**
     * Each stamp keeps the default 0 until _elabs assigns it. The B and S pair for a unit is
     * always written together.
     */
    public static int pbm2glyphB;
    public static int system__standard_libraryB;
    public static int system__standard_libraryS;
    public static int adaS;
    public static int ada__command_lineB;
    public static int ada__command_lineS;
    public static int systemS;
    public static int system__secondary_stackB;
    public static int system__secondary_stackS;
    public static int ada__exceptionsB;
    public static int ada__exceptionsS;
    public static int system__soft_linksB;
    public static int system__soft_linksS;
    public static int system__parametersB;
    public static int system__parametersS;
    public static int system__stack_checkingB;
    public static int system__stack_checkingS;
    public static int system__storage_elementsB;
    public static int system__storage_elementsS;
    public static int curvesB;
    public static int curvesS;
    public static int cubicsB;
    public static int cubicsS;
    public static int messagesB;
    public static int messagesS;
    public static int ada__text_ioB;
    public static int ada__text_ioS;
    public static int ada__streamsS;
    public static int ada__tagsB;
    public static int ada__tagsS;
    public static int interfacesS;
    public static int interfaces__c_streamsB;
    public static int interfaces__c_streamsS;
    public static int system__file_ioB;
    public static int system__file_ioS;
    public static int ada__finalizationB;
    public static int ada__finalizationS;
    public static int system__finalization_rootB;
    public static int system__finalization_rootS;
    public static int system__stream_attributesB;
    public static int system__stream_attributesS;
    public static int ada__io_exceptionsS;
    public static int system__unsigned_typesS;
    public static int system__finalization_implementationB;
    public static int system__finalization_implementationS;
    public static int system__file_control_blockS;
    public static int ada__finalization__list_controllerB;
    public static int ada__finalization__list_controllerS;
    public static int system__string_opsB;
    public static int system__string_opsS;
    public static int system__string_ops_concat_3B;
    public static int system__string_ops_concat_3S;
    public static int system__string_ops_concat_4B;
    public static int system__string_ops_concat_4S;
    public static int ada__stringsS;
    public static int ada__strings__unboundedB;
    public static int ada__strings__unboundedS;
    public static int ada__strings__fixedB;
    public static int ada__strings__fixedS;
    public static int ada__strings__mapsB;
    public static int ada__strings__mapsS;
    public static int system__bit_opsB;
    public static int system__bit_opsS;
    public static int gnatS;
    public static int gnat__exceptionsS;
    public static int ada__charactersS;
    public static int ada__characters__latin_1S;
    public static int ada__strings__searchB;
    public static int ada__strings__searchS;
    public static int system__string_ops_concat_5B;
    public static int system__string_ops_concat_5S;
    public static int linesB;
    public static int linesS;
    public static int real_stringsB;
    public static int real_stringsS;
    public static int digits_stringsB;
    public static int digits_stringsS;
    public static int real_numbersB;
    public static int real_numbersS;
    public static int system__fat_lfltS;
    public static int system__assertionsB;
    public static int system__assertionsS;
    public static int real_vectorsB;
    public static int real_vectorsS;
    public static int real_functionsB;
    public static int real_functionsS;
    public static int ada__numericsS;
    public static int ada__numerics__auxS;
    public static int system__exn_lfltS;
    public static int system__exn_genB;
    public static int system__exn_genS;
    public static int vectorsB;
    public static int vectorsS;
    public static int outlinesB;
    public static int outlinesS;
    public static int straightsB;
    public static int straightsS;
    public static int listsB;
    public static int listsS;
    public static int parsersB;
    public static int parsersS;
    public static int gnat__io_auxB;
    public static int gnat__io_auxS;
    public static int integer_stringsB;
    public static int integer_stringsS;
    public static int number_stringsB;
    public static int number_stringsS;
    public static int glyphsB;
    public static int glyphsS;
    public static int render_glyphsB;
    public static int render_glyphsS;
    public static int gray_imagesS;
    public static int imagesS;
    public static int intersection_heapsB;
    public static int intersection_heapsS;
    public static int heapsB;
    public static int heapsS;
    public static int intersectionsB;
    public static int intersectionsS;
    public static int system__img_intB;
    public static int system__img_intS;
    public static int glyph_imagesS;
    public static int integer_vectorsB;
    public static int integer_vectorsS;
    public static int integer_functionsB;
    public static int integer_functionsS;
    public static int epsB;
    public static int epsS;
    public static int read_pbmB;
    public static int read_pbmS;
    public static int pbmB;
    public static int pbmS;
    public static int pnmB;
    public static int pnmS;
    public static int ada__streams__stream_ioB;
    public static int ada__streams__stream_ioS;
    public static int pipesB;
    public static int pipesS;
    public static int interfaces__cB;
    public static int interfaces__cS;
    public static int stairsB;
    public static int stairsS;
    public static int transformsB;
    public static int transformsS;
    /**
     * True from the start of the first adainit call until _elabb clears it. While it is true,
     * adainit returns at once without elaborating anything.
     */
    public static boolean ada_init_flag;
}
