/*
 * Holds a serializable byte buffer, a partial byte and its bit count and index, and copies all of
 * them into a new or given record, reusing that record's array when the lengths match.
 */
import java.io.Serializable;

public class pbm$bit_buffer_record implements Serializable
{
   public int byte_count;
   public byte[] bytes;
   public byte temp;
   public int temp_bits;
   public int temp_index;

   public static pbm$bit_buffer_record _deep_copy(pbm$bit_buffer_record _node, pbm$bit_buffer_record obj)
   {
      if (obj == null) return null;
      pbm$bit_buffer_record result = _node;
      if (result == null) result = new pbm$bit_buffer_record();
      result.byte_count = obj.byte_count;
      if (obj.bytes == null)
      {
         result.bytes = null;
      }
      else
      {
         // The target's array is kept only when its length matches the source, so the arraycopy
         // below fills it exactly; otherwise a new array is allocated.
         if (result.bytes == null || result.bytes.length != obj.bytes.length)
            result.bytes = new byte[obj.bytes.length];
         System.arraycopy(obj.bytes,0,
                     result.bytes,0,
                     result.bytes.length);
      }
      result.temp = obj.temp;
      result.temp_bits = obj.temp_bits;
      result.temp_index = obj.temp_index;
      return result;
   }

   public pbm$bit_buffer_record _deep_clone()
   {
      return pbm$bit_buffer_record._deep_copy((pbm$bit_buffer_record)null,this);
   }


}
