/*
 * Builds cubic segments from several kinds of input. `create` copies the end point and control
 * points into a new record whose length cache starts empty. `make_cubic_with_coefficients` turns
 * polynomial coefficients into control points, and `make_cubic_through_points` fits the cubic that
 * passes through four points at t = 0, 1/3, 2/3 and 1. `make_cubic` replaces two consecutive lines
 * with one fitted cubic and reports its largest sampled deviation. It first fills a shared frame
 * with its inputs, which `make_cubic$way_point` reads, so the frame must be filled before any way
 * point is taken.
 */
import jgnat.adalib.Acc;
import jgnat.adalib.Dbl;
import jgnat.adalib.constraint_error;

final
public class cubics
{
   
   
      public static void _elabs() 
      {
      }
   
   
      public static lines$line_record create(real_vectors$vector to, real_vectors$vector control_a, real_vectors$vector control_b) {
      // A length of 0.0 marks the chord cache as empty. The record that is returned is a deep
      // clone of `rec`.
      cubics$cubic_record rec = new cubics$cubic_record(); rec.to = real_vectors$vector._deep_copy(null,to); rec.length =  0.0; rec.control_a = real_vectors$vector._deep_copy(null,control_a); rec.control_b = real_vectors$vector._deep_copy(null,control_b); return (lines$line_record)rec._deep_clone();
      }
   
      public static lines$line_record make_cubic_through_points(real_vectors$vector a, real_vectors$vector b, real_vectors$vector c, real_vectors$vector d) {
      real_vectors$vector t0 = new real_vectors$vector();
      t0.x =  0.0;
      t0.y =  0.0;
      real_vectors$vector t1 = new real_vectors$vector();
      t1.x =  1.0 / 3.0;
      t1.y =  1.0 / 3.0;
      real_vectors$vector t2 = new real_vectors$vector();
      t2.x =  2.0 / 3.0;
      t2.y =  2.0 / 3.0;
      real_vectors$vector t3 = new real_vectors$vector();
      t3.x =  1.0;
      t3.y =  1.0;
      // Divided differences of the four points sampled at t = 0, 1/3, 2/3, 1
      real_vectors$vector ab = real_vectors.Omultiply__4( 3.0,real_vectors.Osubtract__4(b,a));
      real_vectors$vector bc = real_vectors.Omultiply__4( 3.0,real_vectors.Osubtract__4(c,b));
      real_vectors$vector cd = real_vectors.Omultiply__4( 3.0,real_vectors.Osubtract__4(d,c));
      real_vectors$vector abc = real_vectors.Omultiply__4( 3.0 / 2.0,real_vectors.Osubtract__4(bc,ab));
      real_vectors$vector bcd = real_vectors.Omultiply__4( 3.0 / 2.0,real_vectors.Osubtract__4(cd,bc));
      real_vectors$vector abcd = real_vectors.Omultiply__4( 1.0,real_vectors.Osubtract__4(bcd,abc));
      real_vectors$vector dd = real_vectors$vector._deep_copy(null,a);
      // These rows expand the Newton form a + ab·t + abc·t(t−1/3) + abcd·t(t−1/3)(t−2/3) into
      // powers of t. Here t1 and t2 hold 1/3 and 2/3 in both components.
      real_vectors$vector cc = real_vectors.Oadd__4(real_vectors.Osubtract__4(ab,real_vectors.Omultiply__2(t1,abc)),real_vectors.Omultiply__2(real_vectors.Omultiply__2(t1,t2),abcd));
      real_vectors$vector bb = real_vectors.Osubtract__4(real_vectors.Osubtract__4(abc,real_vectors.Omultiply__2(t1,abcd)),real_vectors.Omultiply__2(t2,abcd));
      real_vectors$vector aa = real_vectors$vector._deep_copy(null,abcd);
      return make_cubic_with_coefficients(dd, cc, bb, aa);
      }
   
      public static void make_cubic(real_vectors$vector start, lines$line_record a, lines$line_record b, Acc result, Dbl error) {
      __AR_cubics$make_cubic frame = new __AR_cubics$make_cubic();
      if ( a == null )
      {
         throw new constraint_error("cubics.adb:138");
      }
      // Line a is measured from `start` and line b from `a.to`, and `part_a` is the share of the
      // combined length taken by a.
      double length_a =  a.length(start, 0);
      if ( b == null )
      {
         throw new constraint_error("cubics.adb:139");
      }
      double length_b =  b.length(a.to, 0);
      double length_both =  length_a + length_b;
      double part_a =  length_a / length_both;
      frame.part_a = part_a;
      frame.a = a;
      frame.start = start;
      frame.length_both = length_both;
      frame.length_a = length_a;
      frame.b = b;
      frame.length_b = length_b;
      // The two inner fit points lie 1/3 and 2/3 of the way along the combined path of both lines.
      real_vectors$vector aa = make_cubic$way_point( 1.0 / 3.0, frame);
      real_vectors$vector bb = make_cubic$way_point( 2.0 / 3.0, frame);
      double part = 0.0;
      // `result` and `error` are out holders, and their `.all` fields receive the fitted cubic and
      // the deviation.
      result.all = make_cubic_through_points(start, aa, bb, b.to);
      error.all =  0.0;
      // The error is the largest deviation from the two lines over 24 sample points
      for (int i = 1; i <= 24; i++)
      {
         // The samples are interval midpoints, from i = 1 giving 1/48 to i = 24 giving 47/48.
         part =  ( 2 * i - 1) / 48.0;
         if ( (lines$line_record)result.all == null )
         {
            throw new constraint_error("cubics.adb:162");
         }
         double dist =  real_vectors.Oabs(real_vectors.Osubtract__4(make_cubic$way_point(part, frame),( (lines$line_record)result.all).way_point(start, part, 0))); if ( !(error.all >= dist) )
         {
            error.all = dist;
         }
      }
   }

public static void _init_proc(cubics$cubic_record init)
{
   // The control vectors are allocated before the inherited fields are initialised.
   init.control_a = new real_vectors$vector();
   init.control_b = new real_vectors$vector();
   lines._init_proc(init);
}






   
      public static void _elabb() {
   }
   
      public static lines$line_record make_cubic_with_coefficients(real_vectors$vector a, real_vectors$vector b, real_vectors$vector c, real_vectors$vector d) {
      // This is the conversion from power form to Bézier form: control_a = a + b/3, control_b = a
      // + (2b + c)/3, to = a + b + c + d. For example, coefficients (0,0), (3,0), 0, 0 give (1,0),
      // (2,0), (3,0).
      real_vectors$vector control_a = real_vectors.Oadd__4(a,real_vectors.Odivide__2(b, 3.0));
      real_vectors$vector control_b = real_vectors.Oadd__4(control_a,real_vectors.Odivide__2(real_vectors.Oadd__4(b,c), 3.0));
      real_vectors$vector to = real_vectors.Oadd__4(real_vectors.Oadd__4(real_vectors.Oadd__4(a,b),c),d);
      return create(to, control_a, control_b);
   }
   
      public static lines$line_record make_cubic_from_slopes(real_vectors$vector start, real_vectors$vector control, real_vectors$vector end) {
      // The single control point is used for both Bézier controls.
      return create(end, control, control);
   }
   
      // Point at the given fraction of the combined length of lines a and b
      public static real_vectors$vector make_cubic$way_point( double part, __AR_cubics$make_cubic frame) {
      // With length_a = 2 and length_b = 6, part_a is 0.25. Part 0.1 maps to 0.1·8/2 = 0.4 along
      // a, and part 1/3 maps to (1/3 − 0.25)·8/6 ≈ 0.111 along b, which starts at `a.to`.
      if ( !(part >= frame.part_a) )
      {
         if ( frame.a == null )
         {
            throw new constraint_error("cubics.adb:148");
         }
         return frame.a.way_point(frame.start,  part * frame.length_both / frame.length_a, 0);
      }
      if ( frame.b == null )
      {
         throw new constraint_error("cubics.adb:149");
      }
      return frame.b.way_point(frame.a.to,  (part - frame.part_a) * frame.length_both / frame.length_b, 0);
   }

}
