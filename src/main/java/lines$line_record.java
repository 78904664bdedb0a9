/*
 * Abstract base for line shapes that stores an end point `to` and a length, with copying,
 * equality, assignment and stream I/O shared by subclasses. Subclasses supply scaling,
 * translation, way points, length from a start point, PostScript text and the input/output of a
 * whole object. Reading and writing use one fixed layout: to.x, to.y, then length, each as a
 * double, so _read$ND must consume exactly what _write$ND produced. The static $ND forms hold the
 * logic, and the instance methods delegate to them.
 */
import java.io.IOException;
import java.io.Serializable;

import jgnat.adalib.Acc;
import jgnat.adalib.GNAT_libc;
import jgnat.adalib.ada$streams$root_stream_type;
import jgnat.adalib.program_error;
import jgnat.adalib.system$soft_links;
import jgnat.adalib.system$stream_attributes;

public abstract class lines$line_record implements Serializable
{
    public real_vectors$vector to;
    public double length;

    public lines$line_record()
    {
        super();
    }

    /**
     * The target must be non-null because its `to` field is read and reused as the copy
     * destination.
     */
    public static lines$line_record _deep_copy(lines$line_record _target, lines$line_record _source)
    {
        lines$line_record target = _target;

        target.to = real_vectors$vector._deep_copy(target.to, _source.to);
        target.length = _source.length;

        return target;
    }

    public lines$line_record _deep_clone()
    {
        return _deep_copy(null, this);
    }

    public static long _size$ND(lines$line_record line)
    {
      return 0;
    }

    public long _size()
    {
      return _size$ND(this);
    }

    /**
     * Reads into the existing `to` vector, so `to` must be non-null. The assignment afterwards
     * stores the same object back.
     */
    public static void _read$ND(lines$line_record line, ada$streams$root_stream_type strm) throws IOException
    {
       lines$line_record self = line;
       double length_value;
       real_vectors$vector rSelf_to;
       __AR_lines$_read _local_record;

      _local_record = new __AR_lines$_read();
      rSelf_to = null;

      rSelf_to = self.to;
      _read$_read11(strm, rSelf_to, 0, _local_record);
      self.to = rSelf_to;

      // The length is read after the two coordinates, matching the order that _write$ND writes.
      length_value = system$stream_attributes.i_lf(strm);
      self.length = length_value;

      return;

    }

    public void _read(ada$streams$root_stream_type strm) throws IOException
    {
      _read$ND(this, strm);
    }

    public static void _write$ND(lines$line_record line, ada$streams$root_stream_type strm) throws IOException
    {
       lines$line_record self = line;
       double length_value;
       real_vectors$vector rSelf_to;
       __AR_lines$_write _local_record;

      _local_record = new __AR_lines$_write();
      rSelf_to = null;

      rSelf_to = self.to;
      _write$_write14(strm, rSelf_to, 0, _local_record);
      self.to = rSelf_to;

      length_value = self.length;
      system$stream_attributes.w_lf(strm, length_value);

      return;

    }

    public void _write(ada$streams$root_stream_type strm) throws IOException
    {
      _write$ND(this, strm);
    }

    public abstract void scale(double factor, int dim);

    public abstract double length(real_vectors$vector from, int dim);

    public abstract lines$line_record _input(ada$streams$root_stream_type stream) throws IOException;

    public abstract void _output(ada$streams$root_stream_type stream) throws IOException;

    public abstract void translate(real_vectors$vector offset, int dim);

    public abstract real_vectors$vector way_point(real_vectors$vector from, double distance, int dim);

    /**
     * Compares the coordinates and the length with ==, so lines whose fields are NaN compare
     * unequal, while 0.0 and -0.0 compare equal.
     */
    public static boolean Oeq$ND(lines$line_record self, lines$line_record other)
    {
       boolean equal;

      equal = self.to.x == other.to.x && self.to.y == other.to.y && self.length == other.length;

      return equal;

    }
    public boolean Oeq(lines$line_record other)
    {
      return Oeq$ND(this, other);
    }

    abstract public byte[] postscript (int dim);

    /**
     * Self-assignment is skipped. An out-of-memory, stack overflow or runtime failure during the
     * copy is recorded and re-raised as a program_error.
     */
    public static void _assign$ND(lines$line_record self, lines$line_record src) throws Throwable
    {
       boolean differs;

      try
      {
        differs = self != src;
        if (differs)
        {
          lines$line_record._deep_copy(self, src);
        }
      }
      catch (OutOfMemoryError | StackOverflowError | RuntimeException _except)
      {
        system$soft_links.update_exception.Invoke(_except);
        GNAT_libc.reraise_occurrence_no_defer(new program_error("lines.ads:14"));
      }

      return;

    }
    public void _assign(lines$line_record src) throws Throwable
    {
      _assign$ND(this, src);
    }

    public static void _deep_adjust$ND(lines$line_record self, Acc L, byte level)
    {

      return;

    }
    public void _deep_adjust(Acc L, byte level)
    {
      _deep_adjust$ND(this, L, level);
    }

    public static void _deep_finalize$ND(lines$line_record self, boolean skip_self)
    {

      return;

    }
    public void _deep_finalize(boolean skip_self)
    {
      _deep_finalize$ND(this, skip_self);
    }

    /**
     * Fills V in place with x and then y, each read as a double.
     */
    static public void _read$_read11(ada$streams$root_stream_type S, real_vectors$vector V, int X, __AR_lines$_read rec) throws IOException
    {
       double x_value;
       double y_value;

      x_value = system$stream_attributes.i_lf(S);
      V.x = x_value;
      y_value = system$stream_attributes.i_lf(S);
      V.y = y_value;

      return;

    }

    /**
     * Writes x and then y, mirroring _read$_read11, so a written vector reads back unchanged.
     */
    static public void _write$_write14(ada$streams$root_stream_type S, real_vectors$vector V, int X, __AR_lines$_write rec) throws IOException
    {

      system$stream_attributes.w_lf(S, V.x);
      system$stream_attributes.w_lf(S, V.y);

      return;

    }

}
